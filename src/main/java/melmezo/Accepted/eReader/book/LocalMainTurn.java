/*
 * Reader for downloaded books opened from the shelf. It keeps LocalTurn's file loading and changes
 * only where the chapter list button goes and how progress is saved through StoreageData.
 */
package melmezo.Accepted.eReader.book;

import android.content.Intent;

import melmezo.Accepted.eReader.util.StoreageData;

/**
 * 从书架阅读下载的书，进度存在 filename+"0"(章节)、+"1"(位置)、+"2"(字号) 中
 */
public class LocalMainTurn extends LocalTurn {

	@Override
	protected void chapterList() {
		Intent intent = new Intent();
		intent.setClass(this, LocalMainChapter.class);
		intent.putExtra("filename", filename);
		startActivity(intent);
		finish();
	}

	@Override
	protected void save(int position) {
		StoreageData sd = new StoreageData(getApplicationContext());
		sd.setDataInt(filename + "0", child);
		sd.setDataInt(filename + "1", position);
		sd.setDataInt(filename + "2", characterSize);
	}
}
