/*
 * Builds a full-screen grid menu of nine entries, each an icon and a label, and opens a book
 * screen when certain entries are tapped. onCreate fills one map per entry, keyed by ItemImage and
 * ItemText. SimpleAdapter copies those two values into the views of the meunitem layout. The click
 * listener reads the tapped entry's label back and compares it with the titles array, so the
 * labels and the array must stay identical for navigation to work.
 */
package melmezo.Accepted.eReader.tab;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import melmezo.Accepted.eReader.book.BookList;
import melmezo.Accepted.eReader.book.BrowseBook;
import melmezo.Accepted.eReader.book.HotBooks;
import melmezo.Accepted.eReader.book.RecentRead;
import melmezo.Accepted.eReader.book.SearchBook;
import melmezo.Accepted.eReader.ui.R;

public class FavActivity extends Activity {
	int screenWidth;
	int screenHeight;
	/**
	 * Order matters: entry i of the grid shows titles[i-1], and the click handler matches on these
	 * exact strings, including the leading space of the second one.
	 */
	private String[] titles = { "在线搜索", " 热门书籍", "分类书库", "书评速递", "快速阅读",
			"我要写书", "我的收藏", "个性功能", "豆瓣搜索" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Screen size is measured before super.onCreate and stored in the two fields.
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		super.onCreate(savedInstanceState);
		// 不显示标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// 设置全屏幕,且状态栏不显示
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Runs after the no-title and fullscreen requests, which the platform accepts only before
		// content is set.
		setContentView(R.layout.favset);

		GridView gridview = (GridView) findViewById(R.id.gridview);
		gridview.setVerticalScrollBarEnabled(false);
		ArrayList<HashMap<String, Object>> lstImageItem = new ArrayList<HashMap<String, Object>>();
		// i runs from 1 to 9, giving nine maps; for example, i == 3 gets the stack icon and
		// titles[2].
		for (int i = 1; i < 10; i++) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			if (i == 1) {

				map.put("ItemImage", R.drawable.search);
				map.put("ItemText", titles[0]);

			}
			if (i == 2) {

				map.put("ItemImage", R.drawable.book);
				map.put("ItemText", titles[1]);
			}
			if (i == 3) {

				map.put("ItemImage", R.drawable.stack);
				map.put("ItemText", titles[2]);

			}
			if (i == 4) {

				map.put("ItemImage", R.drawable.comment);
				map.put("ItemText", titles[3]);

			}
			if (i == 5) {

				map.put("ItemImage", R.drawable.speed);
				map.put("ItemText", titles[4]);

			}
			if (i == 6) {

				map.put("ItemImage", R.drawable.compose);
				map.put("ItemText", titles[5]);

			}
			if (i == 7) {

				map.put("ItemImage", R.drawable.innocent);
				map.put("ItemText", titles[6]);

			}
			if (i == 8) {

				map.put("ItemImage", R.drawable.collections);
				map.put("ItemText", titles[7]);

			}
			if (i == 9) {

				map.put("ItemImage", R.drawable.dousearch);
				map.put("ItemText", titles[8]);

			}

			lstImageItem.add(map);
		}
		// Binding pairs by order: ItemImage goes to the ItemImage view and ItemText to the
		// ItemText view.
		SimpleAdapter saImageItems = new SimpleAdapter(this, lstImageItem,
				R.layout.meunitem, new String[] { "ItemImage", "ItemText" },
				new int[] { R.id.ItemImage, R.id.ItemText });

		gridview.setAdapter(saImageItems);
		gridview.setOnItemClickListener(new ItemClickListener());

	}

	/**
	 * Only five labels lead anywhere: titles 0, 1, 2, 4 and 6; taps on the other four entries do
	 * nothing.
	 */
	class ItemClickListener implements OnItemClickListener {
		public void onItemClick(AdapterView<?> parent,//The AdapterView where the click happened
				View view,//The view within the AdapterView that was clicked
				int position,//The position of the view in the adapter
				long id//The row id of the item that was clicked
		) {
			// 在本例中position=id
			HashMap<String, Object> item = (HashMap<String, Object>) parent
					.getItemAtPosition(position);
			// 根据所选Item的ItemText打开对应页面
			if (item.get("ItemText").equals(titles[0])) {
				Intent searchbook = new Intent();
				searchbook.setClass(FavActivity.this, SearchBook.class);
				startActivity(searchbook);
			}
			if (item.get("ItemText").equals(titles[1])) {
				Intent searchbook = new Intent();
				searchbook.setClass(FavActivity.this, HotBooks.class);
				startActivity(searchbook);
			}
			if (item.get("ItemText").equals(titles[2])) {
				Intent searchbook = new Intent();
				searchbook.setClass(FavActivity.this, BrowseBook.class);
				startActivity(searchbook);

			}
			if (item.get("ItemText").equals(titles[4])) {

				// Quick reading opens BookList with id 1 and type newupbook in the extras bundle.
				int bookId = 1;
				Intent book = new Intent();
				Bundle b = new Bundle();
				b.putInt("id", bookId);
				String type = "newupbook";
				b.putString("type", type);
				book.putExtras(b);
				book.setClass(FavActivity.this, BookList.class);
				startActivity(book);
			}
			// My collection opens the recent reading list.
			if (item.get("ItemText").equals(titles[6])) {
				Intent searchbook = new Intent();
				searchbook.setClass(FavActivity.this, RecentRead.class);
				startActivity(searchbook);
			}

		}
	}
}
