/*
 * Shows a fixed six-row ranking menu and opens BookList for the ranking the user picks. onCreate
 * binds the rows built by getData to the rank_item layout through a SimpleAdapter and makes the
 * back image finish the screen. A row click goes from onListItemClick to selectedOne, which maps
 * the row index to a sort key and launches BookList with that key and this screen's id of 3. The
 * intent and bundle are fields shared by every click, so each launch overwrites the previous
 * "sort" value.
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

/**
 * 排行分类列表视图
 */
public class RankActivity extends BaseListActivity {

	public ImageView backButton;
	public String sort;
	public int id = 3;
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

				RankActivity.this.finish();
			}
		});

	}

	/**
	 * 获得数据数组
	 */
	private List<Map<String, Object>> getData() {
		// Each row map uses the keys named in the adapter's from-array. Row i takes entry i of
		// BaseUtil.ranktitles and ranktitlesinfo, so both arrays need at least six entries or the
		// loop throws ArrayIndexOutOfBoundsException.
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();

		for (int i = 0; i < 6; i++) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("img2", R.drawable.director_icon);
			map.put("info", BaseUtil.ranktitles[i]);
			map.put("more", BaseUtil.ranktitlesinfo[i]);
			list.add(map);
		}

		return list;
	}

	/**
	 * 监听数据列表选项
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
		// Positions follow the row order in getData. For example, tapping the third row (position
		// 2) sends sort "hit", and any position outside 0 to 5 starts nothing.
		switch (position) {
		case 0:// 编辑推荐
			sort = "newrecommend";
			bundle.putString("sort", sort);
			intent.putExtras(bundle);
			this.startActivity(intent);
			break;
		case 1:// 新书上榜
			sort = "newupbook";
			bundle.putString("sort", sort);
			intent.putExtras(bundle);
			this.startActivity(intent);
			break;
		case 2:// 总点击榜
			sort = "hit";
			bundle.putString("sort", sort);
			intent.putExtras(bundle);
			this.startActivity(intent);
			break;
		case 3:// 总月票榜
			sort = "vote";
			bundle.putString("sort", sort);
			intent.putExtras(bundle);
			this.startActivity(intent);
			break;
		case 4:// 总推荐榜
			sort = "favorite";
			bundle.putString("sort", sort);
			intent.putExtras(bundle);
			this.startActivity(intent);
			break;
		case 5:// 总下载榜
			sort = "download";
			bundle.putString("sort", sort);
			intent.putExtras(bundle);
			this.startActivity(intent);
			break;
		default:
			break;
		}
	}
}
