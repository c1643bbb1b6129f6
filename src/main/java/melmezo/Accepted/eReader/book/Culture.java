/*
 * Shows a fixed menu of four categories and opens BookList with the category that is tapped.
 * onCreate builds the rows from getData through a SimpleAdapter on the fav layout, makes the back
 * button call finish and sets the header text. A tap goes from onListItemClick to selectedOne.
 * That method fills the bundle and intent fields, which last as long as the activity, so every tap
 * overwrites the same "id" and "cate_id" keys before the launch.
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

public class Culture extends ListActivity {

	/**
	 * Row labels in display order. Index i here must match case i in getData and in selectedOne,
	 * or a row's icon and target will not fit its label.
	 */
	private String[] titles = new String[] { "影视评论", "名人传记", "心理健康",
			"哲学原理" };
	/**
	 * Set by the most recent tap; it holds only a copy of the value that is sent in the bundle.
	 */
	public int cate_id;
	public int id = 2;
	public Bundle bundle = new Bundle();
	public Intent intent = new Intent();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fav);
		// The key array and the view-id array pair up by position: "img1" goes into
		// director_icon1, "info" into fav_title and "img2" into director_icon.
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
		title.setText("文化风情");
	}

	/**
	 * Builds one map per row. Every row gets the same right-hand icon, and a switch on the row
	 * index picks only the left-hand icon.
	 */
	private List<Map<String, Object>> getData() {
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		Map<String, Object> map;

		for (int i = 0; i < 4; i++) {
			map = new HashMap<String, Object>();
			map.put("img2", R.drawable.director_icon);
			map.put("info", titles[i]);

			switch (i) {
			case 0:
				map.put("img1", R.drawable.filmcomment);
				break;

			case 1:
				map.put("img1", R.drawable.biography);
				break;

			case 2:
				map.put("img1", R.drawable.health);
				break;

			case 3:
				map.put("img1", R.drawable.comment);
				break;
			}
			list.add(map);
		}
		return list;
	}

	/**
	 * The id parameter hides the field of the same name. selectedOne reads the field (2), not the
	 * row id that the list passes in.
	 */
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		selectedOne(position);
	}

	public void selectedOne(int position) {
		intent.setClass(this, BookList.class);
		// Put before the switch. An out-of-range position would still write it, but it would start
		// nothing.
		bundle.putInt("id", id);
		switch (position) {
		case 0:
			cate_id = BaseId.yingping;
			bundle.putInt("cate_id", cate_id);
			intent.putExtras(bundle);
			startActivity(intent);
			break;

		case 1:
			cate_id = BaseId.zhuanji;
			bundle.putInt("cate_id", cate_id);
			intent.putExtras(bundle);
			startActivity(intent);
			break;

		case 2:
			cate_id = BaseId.xinli;
			bundle.putInt("cate_id", cate_id);
			intent.putExtras(bundle);
			startActivity(intent);
			break;

		case 3:
			cate_id = BaseId.zhexue;
			bundle.putInt("cate_id", cate_id);
			intent.putExtras(bundle);
			startActivity(intent);
			break;
		}
	}

}
