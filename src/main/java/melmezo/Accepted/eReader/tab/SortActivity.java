/*
 * Shows a six-row category ranking menu and sends the chosen row either to SortSecond or straight
 * to BookList. getData fills the rows from BaseUtil.sorttitles and sorttitlesinfo. onListItemClick
 * records the tapped index under "position" before selectedOne picks the target. SortSecond later
 * reads that "position" to decide which sub-list to show, so the key must be put before the intent
 * is sent. The shared intent and bundle fields carry "id" 2 and the latest "sort" to every launch.
 */
package melmezo.Accepted.eReader.tab;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.elletec.util.BaseId;
import com.elletec.util.BaseUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import melmezo.Accepted.eReader.book.BookList;
import melmezo.Accepted.eReader.menu.BaseListActivity;
import melmezo.Accepted.eReader.ui.R;

/**
 * 分类排行列表显示
 */
public class SortActivity extends BaseListActivity {

	public ImageView backButton;
	public String sort;
	public int id = 2;
	public Intent intent = new Intent();
	public Bundle bundle = new Bundle();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.rank);

		// 为ListView获取显示数据的适配器
		ListAdapter adapter = new SimpleAdapter(this, getData(),
				R.layout.rank_item, new String[] { "info", "img2", "more" },
				new int[] { R.id.fav_title, R.id.director_icon,
						R.id.fav_description });

		setListAdapter(adapter);

		backButton = (ImageView) findViewById(R.id.back);
		backButton.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {

				SortActivity.this.finish();
			}
		});

	}

	/**
	 * 获得数据排行
	 * 
	 * @return list列表
	 */
	private List<Map<String, Object>> getData() {
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();

		// Rows 0 to 5 read the same index in both BaseUtil arrays, so each array must hold at
		// least six entries.
		for (int i = 0; i < 6; i++) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("img2", R.drawable.director_icon);
			map.put("info", BaseUtil.sorttitles[i]);
			map.put("more", BaseUtil.sorttitlesinfo[i]);
			list.add(map);
		}
		return list;
	}

	/**
	 * 监听事件
	 */
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		// This goes into the field bundle, which rows 0 to 4 then attach to the SortSecond intent.
		bundle.putInt("position", position);
		System.out.println("+++++" + position);
		selectedOne(position);
	}

	/**
	 * 选中的某一个菜单事件
	 */
	public void selectedOne(int position) {
		bundle.putInt("id", id); // 传递
		intent.setClass(this, SortSecond.class);
		switch (position) {
		case 0:// 总点击榜
			sort = "hit";
			bundle.putString("sort", sort);
			intent.putExtras(bundle);
			this.startActivity(intent);
			break;
		case 1:// 总月票榜
			sort = "vote";
			bundle.putString("sort", sort);
			intent.putExtras(bundle);
			this.startActivity(intent);
			break;
		case 2:// 收藏总数榜
			sort = "favorite";
			bundle.putString("sort", sort);
			intent.putExtras(bundle);
			this.startActivity(intent);
			break;
		case 3:// 单本下载榜
			sort = "download";
			bundle.putString("sort", sort);
			intent.putExtras(bundle);
			this.startActivity(intent);
			break;
		case 4:// 总留言榜
			sort = "comment";
			bundle.putString("sort", sort);
			intent.putExtras(bundle);
			this.startActivity(intent);
			break;
		// Row 5 skips SortSecond. It builds a fresh intent and a local bundle that shadow the
		// fields, and sends only id 2 and cate_id BaseId.other to BookList, with no "sort" or
		// "position".
		case 5:// 直接进入书籍列表
			Intent intent6 = new Intent();
			int cate_id = BaseId.other;
			int id = 2;

			Bundle bundle = new Bundle();
			bundle.putInt("id", id); // 传递
			bundle.putInt("cate_id", cate_id);// 传递
			intent6.putExtras(bundle);

			intent6.setClass(this, BookList.class);
			startActivity(intent6);
			break;
		default:
			break;
		}
	}
}
