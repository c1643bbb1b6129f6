/*
 * Reader for the book bundled as raw resources. init sets the chapter, scroll offset and font size
 * from shared preferences. load reads the resource at that chapter index, and save writes the
 * progress back when the activity pauses.
 */
package melmezo.Accepted.eReader.book;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import melmezo.Accepted.eReader.util.Const;

/**
 * 阅读内置的书：章节为 Const.filesId 的下标，进度存在 data(chapter、page) 和 size(characterSize) 中
 */
public class LocalRaw extends LocalTurn {

	@Override
	protected void init(Bundle bundle) {
		SharedPreferences data = getSharedPreferences("data", Context.MODE_PRIVATE);
		// An explicit child extra wins over the saved chapter. The saved scroll offset is put into
		// the bundle only when that extra is missing; LocalTurn reads it after init returns.
		child = bundle.getInt("child", data.getInt("chapter", 0));
		if (!bundle.containsKey("child")) {
			bundle.putInt("selectedPosition", data.getInt("page", 0));
		}
		// This replaces any characterSize extra read by LocalTurn, so the bundled book always uses
		// the saved size.
		characterSize = getSharedPreferences("size", Context.MODE_PRIVATE).getInt("characterSize", 24);
		filename = "goldeye";
	}

	@Override
	protected void load(int chapter) {
		child = chapter;
		String content = "";
		try {
			content = readText(getResources().openRawResource(Const.filesId[chapter]));
		} catch (Exception e) {
			e.printStackTrace();
		}
		show(content);
	}

	@Override
	protected void chapterList() {
		Intent intent = new Intent();
		intent.setClass(this, LocalRawchapter.class);
		startActivity(intent);
		finish();
	}

	@Override
	protected void save(int position) {
		getSharedPreferences("data", Context.MODE_PRIVATE).edit().putInt("chapter", child)
				.putInt("page", position).commit();
		getSharedPreferences("size", Context.MODE_PRIVATE).edit()
				.putInt("characterSize", characterSize).commit();
	}
}
