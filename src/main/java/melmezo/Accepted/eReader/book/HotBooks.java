/*
 * Offers six shortcut rows. Five of them open BookList with a string "type" and the last opens
 * RecentRead. onCreate binds the rows built by getData onto the fav layout with a SimpleAdapter,
 * makes the back button finish the activity and sets the header. A tap passes from onListItemClick
 * to selectedOne, which fills the activity-wide bundle and intent fields. The "type" key is
 * overwritten on each tap, and "id" is always 1 here.
 */
package melmezo.Accepted.eReader.book;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import melmezo.Accepted.eReader.ui.R;

public class HotBooks extends ListActivity {

	/**
	 * Labels by row position. Cases 0 to 4 of selectedOne send a type string and case 5 opens
	 * RecentRead, so a change of order here must be made in both switches and in getData.
	 */
	private String[] titles = new String[] { "免费阅读", "本周热点", "编辑推荐", "更新排行",
			"最新推荐", "我的收藏" };
	public int id = 1;
	public Intent intent = new Intent();
	/**
	 * Holds the type sent on the most recent tap to BookList; row 5 leaves it unchanged.
	 */
	public String type;
	public Bundle bundle = new Bundle();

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
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();

			}

		});
		TextView title = (TextView) findViewById(R.id.myTitle);
		title.setText("热门书籍");

	}

	/**
	 * Builds six maps, each with the shared right-hand icon and a left-hand icon picked by index.
	 * Rows 0 and 5 both use the weekhot drawable.
	 */
	private List<Map<String, Object>> getData() {
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		Map<String, Object> map;

		for (int i = 0; i < 6; i++) {
			map = new HashMap<String, Object>();
			map.put("img2", R.drawable.director_icon);
			map.put("info", titles[i]);

			switch (i) {
			case 0:
				map.put("img1", R.drawable.weekhot);
				break;

			case 1:
				map.put("img1", R.drawable.redact);
				break;

			case 2:
				map.put("img1", R.drawable.update);
				break;
			case 3:
				map.put("img1", R.drawable.updatest);
				break;

			case 4:
				map.put("img1", R.drawable.newre);
				break;
			case 5:
				map.put("img1", R.drawable.weekhot);
				break;

			}
			list.add(map);
		}

		return list;
	}

	/**
	 * The id parameter hides the field, and selectedOne uses the field value 1, not this row id.
	 */
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		selectedOne(position);
	}

	public void selectedOne(int position) {
		// Written before the switch, so even a tap on row 5 stores it in the shared bundle. That
		// row does not send the bundle.
		bundle.putInt("id", id);
		intent.setClass(this, BookList.class);

		switch (position) {
		case 0:
			type = "freesort";
			bundle.putString("type", type);
			intent.putExtras(bundle);
			startActivity(intent);
			break;
		case 1:
			type = "hot";
			bundle.putString("type", type);
			intent.putExtras(bundle);
			startActivity(intent);
			break;
		case 2:
			type = "pricesort";
			bundle.putString("type", type);
			intent.putExtras(bundle);
			startActivity(intent);
			break;

		case 3:
			type = "newupbook";
			bundle.putString("type", type);
			intent.putExtras(bundle);
			startActivity(intent);
			break;

		case 4:
			type = "newrecommend";
			bundle.putString("type", type);
			intent.putExtras(bundle);
			startActivity(intent);
			break;

		case 5:
			// A fresh Intent with no extras leaves the shared intent untouched, still aimed at
			// BookList with its last type.
			Intent recent = new Intent();
			recent.setClass(this, RecentRead.class);
			startActivity(recent);
			break;
		}
	}
}
