/*
 * Shows the sub-categories of the group picked in SortActivity and opens BookList for the one the
 * user taps. onCreate takes the launching intent's extras as its bundle and reads "position" into
 * groupPosition, which both getData and selectedOne switch on. getData picks the title and info
 * arrays for the rows, and selectedOne picks the matching Const id array to turn the tapped row
 * into a cate_id. Because the received bundle is reused, BookList gets the incoming "sort" and
 * "position" along with "id" and "cate_id".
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

import com.elletec.util.BaseUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import melmezo.Accepted.eReader.book.BookList;
import melmezo.Accepted.eReader.menu.BaseListActivity;
import melmezo.Accepted.eReader.ui.R;
import melmezo.Accepted.eReader.util.Const;

/**
 * 显示分类排行视图二
 */
public class SortSecond extends BaseListActivity {

	public ImageView backButton;
	public int groupPosition;
	public int id = 2;
	public int cate_id;
	public String sort;
	public Intent intent = new Intent();
	public Bundle bundle = new Bundle();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.rank);
		// getExtras returns null when the intent carries no extras, so this screen must be started
		// with a bundle, as SortActivity does. Without one, the next line throws
		// NullPointerException.
		bundle = getIntent().getExtras();
		groupPosition = bundle.getInt("position");
		ListAdapter adapter = new SimpleAdapter(this, getData(),
				R.layout.rank_item, new String[] { "info", "img2", "more" },
				new int[] { R.id.fav_title, R.id.director_icon,
						R.id.fav_description });
		setListAdapter(adapter);

		backButton = (ImageView) findViewById(R.id.back);
		backButton.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {

				SortSecond.this.finish();
			}
		});
	}

	/**
	 * 获得数据，Map存储方式
	 * 
	 * @return list列表
	 */
	private List<Map<String, Object>> getData() {
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		System.out.println("------" + groupPosition);
		// Groups 0 to 4 each have their own pair of arrays, and any other group leaves the list
		// empty. The row count follows the title array, so the info array must be at least as
		// long; a five-title group, for example, reads info entries 0 to 4.
		switch (groupPosition) {
		case 0:
			for (int i = 0; i < BaseUtil.wangluo.length; i++) {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("img2", R.drawable.director_icon);
				map.put("info", BaseUtil.wangluo[i]);
				map.put("more", BaseUtil.wangluoinfo[i]);
				list.add(map);
			}
			break;
		case 1:
			for (int i = 0; i < BaseUtil.jingdian.length; i++) {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("img2", R.drawable.director_icon);
				map.put("info", BaseUtil.jingdian[i]);
				map.put("more", BaseUtil.jingdianinfo[i]);
				list.add(map);
			}
			break;
		case 2:
			for (int i = 0; i < BaseUtil.shenghuo.length; i++) {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("img2", R.drawable.director_icon);
				map.put("info", BaseUtil.shenghuo[i]);
				map.put("more", BaseUtil.shenghuoinfo[i]);
				list.add(map);
			}
			break;
		case 3:
			for (int i = 0; i < BaseUtil.lizhi.length; i++) {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("img2", R.drawable.director_icon);
				map.put("info", BaseUtil.lizhi[i]);
				map.put("more", BaseUtil.lizhiinfo[i]);
				list.add(map);
			}
			break;
		case 4:
			for (int i = 0; i < BaseUtil.kepu.length; i++) {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("img2", R.drawable.director_icon);
				map.put("info", BaseUtil.kepu[i]);
				map.put("more", BaseUtil.kepuinfo[i]);
				list.add(map);
			}
			break;
		default:
			break;
		}
		return list;
	}

	/**
	 * 监听事件
	 */
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		selectedOne(position);
	}

	/**
	 * 选中的某一个菜单事件
	 */
	public void selectedOne(int position) {
		bundle.putInt("id", id); // 传递
		intent.setClass(this, BookList.class);
		// The tapped position indexes the id array of the current group, so that array needs an
		// entry for every displayed row. For a group outside 0 to 4 no cate_id is added, and
		// BookList gets only what the bundle already held.
		switch (groupPosition) {
		case 0:
			cate_id = Const.wangluoid[position];
			bundle.putInt("cate_id", cate_id);// 传递
			break;
		case 1:
			cate_id = Const.jingdianid[position];
			bundle.putInt("cate_id", cate_id);// 传递
			break;
		case 2:
			cate_id = Const.shenghuoid[position];
			bundle.putInt("cate_id", cate_id);// 传递
			break;
		case 3:
			cate_id = Const.jingrongid[position];
			bundle.putInt("cate_id", cate_id);// 传递
			break;
		case 4:
			cate_id = Const.kepuid[position];
			bundle.putInt("cate_id", cate_id);// 传递
			break;
		default:
			break;
		}
		intent.putExtras(bundle);
		this.startActivity(intent); // 启动
	}
}
