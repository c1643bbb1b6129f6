/*
 * Shows four book categories as an icon list and opens BookList for the one tapped. getData builds
 * one map per row, and SimpleAdapter binds its img1, info and img2 keys to the left icon, title
 * and right icon. selectedOne maps the row position to a BaseId category constant and starts
 * BookList with it as "cate_id", plus "id" 2. The back button closes the screen.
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

public class Manage extends ListActivity {

	private String[] titles = new String[] { "企业管理", "教你理财", "营销技巧", "金融市场" };
	/**
	 * Sent as "id" with every category launch.
	 */
	public int id = 2;
	public int cate_id;
	/**
	 * The same bundle and intent are reused for every click; each putInt overwrites the earlier
	 * "id" and "cate_id" values.
	 */
	public Bundle bundle = new Bundle();
	public Intent intent = new Intent();

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fav);
		// Keys and view ids pair by array position: img1 to director_icon1, info to fav_title,
		// img2 to director_icon.
		SimpleAdapter adapter = new SimpleAdapter(this, getData(),
				R.layout.fav_item, new String[] { "img1", "info", "img2" },
				new int[] { R.id.director_icon1, R.id.fav_title,
						R.id.director_icon });
		setListAdapter(adapter);
		ImageButton backButton = (ImageButton) this
				.findViewById(R.id.back_button);
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Manage.this.finish();
			}
		});
		TextView tv = (TextView) findViewById(R.id.myTitle);
		tv.setText("经营销售");
	}

	private List<Map<String, Object>> getData() {
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		Map<String, Object> map;
		// The bound 4 matches the four titles; row i pairs titles[i] with the icon chosen below.
		for (int i = 0; i < 4; i++) {
			map = new HashMap<String, Object>();
			map.put("img2", R.drawable.director_icon);
			map.put("info", titles[i]);
			switch (i) {
			case 0:
				map.put("img1", R.drawable.bussinessadm);
				break;
			case 1:
				map.put("img1", R.drawable.conduct);
				break;
			case 2:
				map.put("img1", R.drawable.skill);
				break;
			case 3:
				map.put("img1", R.drawable.financial);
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
		intent.setClass(Manage.this, BookList.class);
		bundle.putInt("id", id);
		// Positions 0 to 3 follow the titles order, so row 0 sends BaseId.guanli; any other
		// position starts nothing.
		switch (position) {
		case 0:
			cate_id = BaseId.guanli;
			bundle.putInt("cate_id", cate_id);
			intent.putExtras(bundle);
			startActivity(intent);
			break;
		case 1:
			cate_id = BaseId.licai;
			bundle.putInt("cate_id", cate_id);
			intent.putExtras(bundle);
			startActivity(intent);
			break;
		case 2:
			cate_id = BaseId.yingxiao;
			bundle.putInt("cate_id", cate_id);
			intent.putExtras(bundle);
			startActivity(intent);
			break;
		case 3:
			cate_id = BaseId.jinrong;
			bundle.putInt("cate_id", cate_id);
			intent.putExtras(bundle);
			startActivity(intent);
			break;
		}
	}

}
