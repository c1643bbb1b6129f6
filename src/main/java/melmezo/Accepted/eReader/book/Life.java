/*
 * Shows six fixed lifestyle categories and launches BookList for the chosen one. onCreate sets the
 * fav layout, binds the rows from getData with a SimpleAdapter, makes the back button finish the
 * activity and sets the header. onListItemClick hands the row position to selectedOne. That method
 * reuses one bundle and one intent for the whole life of the activity, so the "id" and "cate_id"
 * keys are replaced on each tap and not added again.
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

import com.elletec.util.BaseId;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import melmezo.Accepted.eReader.ui.R;

public class Life extends ListActivity {

	/**
	 * Index order here decides both the icon chosen in getData and the BaseId constant chosen in
	 * selectedOne, so an entry has to move in all three places together.
	 */
	private String[] titles = new String[] { "健康贴士", "教育技术", "美容养颜",
			"星座运势", "语录回顾", "美食菜谱" };
	public int cate_id;
	public int id = 2;
	public Bundle bundle = new Bundle();
	public Intent intent = new Intent();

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
		title.setText("多彩生活");
	}

	/**
	 * Returns six maps that SimpleAdapter reads by key. "img2" is the same drawable on every row,
	 * and "img1" depends on the row index.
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
				map.put("img1", R.drawable.physique);
				break;

			case 1:
				map.put("img1", R.drawable.educational);
				break;

			case 2:
				map.put("img1", R.drawable.hairdress);
				break;
			case 3:
				map.put("img1", R.drawable.constellation);
				break;

			case 4:
				map.put("img1", R.drawable.quotation);
				break;
			case 5:
				map.put("img1", R.drawable.menu);
				break;

			}
			list.add(map);
		}

		return list;
	}

	/**
	 * The local id parameter shadows the field; it is not passed on, so the row id plays no part
	 * in navigation.
	 */
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		selectedOne(position);
	}

	/**
	 * Worked case: tapping the fourth row (position 3) sets cate_id to BaseId.xingzuo and launches
	 * BookList with id 2 and that cate_id. A position outside 0 to 5 matches no case, and nothing
	 * starts.
	 */
	public void selectedOne(int position) {
		// The target class is set before every launch, though the intent object is the same one
		// each time.
		intent.setClass(this, BookList.class);
		bundle.putInt("id", id);
		switch (position) {
		case 0:
			cate_id = BaseId.jiankang;
			bundle.putInt("cate_id", cate_id);
			intent.putExtras(bundle);
			startActivity(intent);
			break;
		case 1:
			cate_id = BaseId.jiaoyu;
			bundle.putInt("cate_id", cate_id);
			intent.putExtras(bundle);
			startActivity(intent);
			break;
		case 2:
			cate_id = BaseId.meirong;
			bundle.putInt("cate_id", cate_id);
			intent.putExtras(bundle);
			startActivity(intent);
			break;
		case 3:
			cate_id = BaseId.xingzuo;
			bundle.putInt("cate_id", cate_id);
			intent.putExtras(bundle);
			startActivity(intent);
			break;
		case 4:
			cate_id = BaseId.yulu;
			bundle.putInt("cate_id", cate_id);
			intent.putExtras(bundle);
			startActivity(intent);
			break;
		case 5:
			cate_id = BaseId.meishi;
			bundle.putInt("cate_id", cate_id);
			intent.putExtras(bundle);
			startActivity(intent);
			break;
		}
	}

}
