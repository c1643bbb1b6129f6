/*
 * Chapter list for the bundled book. It builds one row per entry of Const.filesId and opens
 * LocalRaw at the tapped index. Any other filename is handed on to LocalMainChapter before the
 * layout is set up.
 */
package melmezo.Accepted.eReader.book;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

import melmezo.Accepted.eReader.ui.R;
import melmezo.Accepted.eReader.util.Const;

/**
 * 内置书的目录；其它书转到 LocalMainChapter
 */
public class LocalRawchapter extends ListActivity {
	private ArrayList<Integer> contentList = new ArrayList<Integer>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String filename = getIntent().getStringExtra("filename");
		// A null filename also counts as the bundled book; LocalRaw opens this list with no
		// extras.
		if (filename != null && !filename.equals("goldeye")) {
			Intent intent = new Intent();
			intent.setClass(this, LocalMainChapter.class);
			intent.putExtra("filename", filename);
			startActivity(intent);
			finish();
			return;
		}
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.fav);
		String[] titles = new String[Const.filesId.length];
		for (int i = 0; i < titles.length; i++) {
			// A missing title falls back to a numbered label, e.g. index 2 becomes 第3章.
			// Const.chapterStrings must be at least as long as Const.filesId.
			titles[i] = Const.chapterStrings[i] == null ? "第" + (i + 1) + "章"
					: Const.chapterStrings[i];
			contentList.add(i);
		}
		setListAdapter(new ArrayAdapter<String>(this, R.layout.fav_item,
				R.id.fav_title, titles));
		findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		Intent intent = new Intent();
		intent.setClass(this, LocalRaw.class);
		intent.putExtra("child", position);
		// The list holds 0..n-1 in order, so LocalTurn's previous and next steps move one resource
		// index at a time.
		intent.putIntegerArrayListExtra("list", contentList);
		startActivity(intent);
		finish();
	}
}
