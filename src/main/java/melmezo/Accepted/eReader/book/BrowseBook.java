/*
 * Shows a fixed menu of seven book categories and opens a list for the one tapped. getData builds
 * one row map per title, pairing it with a category icon and a shared arrow icon. SimpleAdapter
 * then maps those keys onto the row's views. A tap goes through selectedOne: the first six rows
 * start their own category activities, and the last starts BookList querying by category number.
 */
package melmezo.Accepted.eReader.book;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.elletec.util.BaseId;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import melmezo.Accepted.eReader.ui.R;

public class BrowseBook extends ListActivity {

	/**
	 * Order matters: row positions here line up with the cases in getData and selectedOne.
	 */
	private String[] titles = new String[] { "时尚潮流", "经典文学", "文化风情",
			"多彩生活", "高新科技", "经营销售", "浏览更多" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.fav);

		SimpleAdapter adapter = new SimpleAdapter(this, getData(),
				R.layout.fav_item, new String[] { "img1", "info", "img2" },
				new int[] { R.id.director_icon1, R.id.fav_title,
						R.id.director_icon });
		setListAdapter(adapter);

		ImageButton backButton = (ImageButton) findViewById(R.id.back_button);
		backButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				BrowseBook.this.finish();
			}
		});

		TextView title = (TextView) findViewById(R.id.myTitle);
		title.setText("分类书库");
	}

	private List<Map<String, Object>> getData() {
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		Map<String, Object> map;
		// The count of 7 must match the length of titles, or titles[i] would run past the end.
		for (int i = 0; i < 7; i++) {
			map = new HashMap<String, Object>();
			// Every row gets the same arrow icon; only img1 varies by category.
			map.put("img2", R.drawable.director_icon);
			map.put("info", titles[i]);
			switch (i) {
			case 0:
				map.put("img1", R.drawable.popular);
				break;
			case 1:
				map.put("img1", R.drawable.literature);
				break;
			case 2:
				map.put("img1", R.drawable.culture);
				break;
			case 3:
				map.put("img1", R.drawable.life);
				break;
			case 4:
				map.put("img1", R.drawable.science);
				break;
			case 5:
				map.put("img1", R.drawable.engage);
				break;
			case 6:
				map.put("img1", R.drawable.other);
				break;
			default:
				break;
			}
			list.add(map);
		}
		return list;
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		selectedOne(position);
	}

	public void selectedOne(int position) {
		Intent intent;
		// Positions outside 0 to 6 start nothing.
		switch (position) {
		case 0:
			intent = new Intent();
			intent.setClass(this, Popular.class);
			startActivity(intent);
			break;
		case 1:
			intent = new Intent();
			intent.setClass(this, Literature.class);
			startActivity(intent);
			break;
		case 2:
			intent = new Intent();
			intent.setClass(this, Culture.class);
			startActivity(intent);
			break;
		case 3:
			intent = new Intent();
			intent.setClass(this, Life.class);
			startActivity(intent);
			break;
		case 4:
			intent = new Intent();
			intent.setClass(this, Science.class);
			startActivity(intent);
			break;
		case 5:
			intent = new Intent();
			intent.setClass(this, Manage.class);
			startActivity(intent);
			break;
		case 6:
			intent = new Intent();
			int cate_id = BaseId.other;// 那个点击到浏览更多，给一个固定值防止空指针
			int id = 2;// 2 表示按分类编号查询
			// No "type" or "sort" is put, so BookList reads them as null; query kind 2 builds its
			// URL from cate_id alone.
			Bundle bundle = new Bundle();
			bundle.putInt("id", id);
			bundle.putInt("cate_id", cate_id);
			intent.putExtras(bundle);
			intent.setClass(this, BookList.class);
			startActivity(intent);
			break;
		}
	}
}
