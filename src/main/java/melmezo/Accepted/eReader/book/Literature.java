/*
 * Lists four fixed literature categories and, on a tap, starts BookList with an id of 2 and a
 * category id from BaseId. onCreate binds getData's rows through a SimpleAdapter onto the fav
 * layout, wires the back button to finish and sets the header. Taps flow from onListItemClick into
 * selectedOne. That method writes into the bundle and intent fields that are created once with the
 * activity, so later taps replace the earlier "cate_id".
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

public class Literature extends ListActivity {

	/**
	 * Displayed in this order. The same index selects the row's icon in getData and its BaseId
	 * constant in selectedOne.
	 */
	private String[] titles = new String[] { "精美散文", "诗词歌赋", "经典名著",
			"儿童文学" };
	public int cate_id;
	public int id = 2;
	public Bundle bundle = new Bundle();
	public Intent intent = new Intent();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fav);
		// SimpleAdapter matches each key to a view by array position: the left icon, the title
		// text, then the right icon.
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
		title.setText("经典文学");
	}

	/**
	 * Loops exactly four times to match the length of titles. A longer titles array would show no
	 * extra rows until the bound here changes.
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
				map.put("img1", R.drawable.prose);
				break;

			case 1:
				map.put("img1", R.drawable.poem);
				break;

			case 2:
				map.put("img1", R.drawable.classics);
				break;

			case 3:
				map.put("img1", R.drawable.child);
				break;
			}
			list.add(map);
		}

		return list;
	}

	/**
	 * The row id argument shadows the id field and is not used further.
	 */
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		selectedOne(position);
	}

	/**
	 * Every case repeats the same three steps: store cate_id, copy the bundle into the intent,
	 * start the activity. Only the BaseId constant differs. For example, position 2 sends
	 * BaseId.mingzhu.
	 */
	public void selectedOne(int position) {
		intent.setClass(this, BookList.class);
		bundle.putInt("id", id);
		switch (position) {
		case 0:
			cate_id = BaseId.sanwen;
			bundle.putInt("cate_id", cate_id);
			intent.putExtras(bundle);
			startActivity(intent);
			break;

		case 1:
			cate_id = BaseId.shige;
			bundle.putInt("cate_id", cate_id);
			intent.putExtras(bundle);
			startActivity(intent);
			break;

		case 2:
			cate_id = BaseId.mingzhu;
			bundle.putInt("cate_id", cate_id);
			intent.putExtras(bundle);
			startActivity(intent);
			break;

		case 3:
			cate_id = BaseId.child;
			bundle.putInt("cate_id", cate_id);
			intent.putExtras(bundle);
			startActivity(intent);
			break;
		}
	}
}
