/*
 * Shows sixteen fiction categories as an icon list and opens BookList for the tapped one. getData
 * builds a map per row, and SimpleAdapter binds its img1, info and img2 keys to the left icon,
 * title and right icon. selectedOne turns the row position into a BaseId category constant and
 * starts BookList with it as "cate_id" alongside "id" 2. The back button finishes the screen.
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

public class Popular extends ListActivity {

	/**
	 * Order matters: index i is the title of row i, matches icon case i in getData and category
	 * case i in selectedOne.
	 */
	private String[] titles = new String[] { "同人作品", "穿越古今", "校园生活", "武侠传奇",
			"玄幻世界", "悬疑小说", "都市潮流", "恐怖小说", "耽美小说", "科幻世界", "游戏人生", "职场竞争",
			"战争传奇", "历史文化", "现代爱情", "古代爱情" };
	/**
	 * Passed as "id" on every launch.
	 */
	public int id = 2;
	public int cate_id;
	/**
	 * Shared across clicks; each launch overwrites "id" and "cate_id" in this bundle before
	 * copying it into the reused intent.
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
				Popular.this.finish();
			}
		});
		TextView tv = (TextView) findViewById(R.id.myTitle);
		tv.setText("时尚潮流");
	}

	private List<Map<String, Object>> getData() {
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		Map<String, Object> map;
		// The bound 16 equals titles.length, so titles[i] stays in range.
		for (int i = 0; i < 16; i++) {
			map = new HashMap<String, Object>();
			// Every row gets the same right-hand icon; only img1 differs between rows.
			map.put("img2", R.drawable.director_icon);
			map.put("info", titles[i]);
			// Case i gives row i its category icon; row 3, for example, uses swordsman.
			switch (i) {
			case 0:
				map.put("img1", R.drawable.colleagues);
				break;
			case 1:
				map.put("img1", R.drawable.ancient);
				break;
			case 2:
				map.put("img1", R.drawable.campus);
				break;
			case 3:
				map.put("img1", R.drawable.swordsman);
				break;
			case 4:
				map.put("img1", R.drawable.fantasy);
				break;
			case 5:
				map.put("img1", R.drawable.novel);
				break;
			case 6:
				map.put("img1", R.drawable.urban);
				break;
			case 7:
				map.put("img1", R.drawable.shocker);
				break;
			case 8:
				map.put("img1", R.drawable.fiction);
				break;
			case 9:
				map.put("img1", R.drawable.scien);
				break;
			case 10:
				map.put("img1", R.drawable.gamelife);
				break;
			case 11:
				map.put("img1", R.drawable.compete);
				break;
			case 12:
				map.put("img1", R.drawable.story);
				break;
			case 13:
				map.put("img1", R.drawable.history);
				break;
			case 14:
				map.put("img1", R.drawable.lover);
				break;
			case 15:
				map.put("img1", R.drawable.affection);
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
		intent.setClass(Popular.this, BookList.class);
		bundle.putInt("id", id);
		// Position follows the titles order, so tapping row 0 sends BaseId.tongren; positions past
		// 15 start nothing.
		switch (position) {
		case 0:
			cate_id = BaseId.tongren;
			bundle.putInt("cate_id", cate_id);
			intent.putExtras(bundle);
			// Each case repeats the same put, copy and start, differing only in the constant.
			startActivity(intent);
			break;
		case 1:
			cate_id = BaseId.chuanyue;
			bundle.putInt("cate_id", cate_id);
			intent.putExtras(bundle);
			startActivity(intent);
			break;
		case 2:
			cate_id = BaseId.xiaoyuan;
			bundle.putInt("cate_id", cate_id);
			intent.putExtras(bundle);
			startActivity(intent);
			break;
		case 3:
			cate_id = BaseId.wuxia;
			bundle.putInt("cate_id", cate_id);
			intent.putExtras(bundle);
			startActivity(intent);
			break;
		case 4:
			cate_id = BaseId.xuanhuan;
			bundle.putInt("cate_id", cate_id);
			intent.putExtras(bundle);
			startActivity(intent);
			break;
		case 5:
			cate_id = BaseId.xuanyi;
			bundle.putInt("cate_id", cate_id);
			intent.putExtras(bundle);
			startActivity(intent);
			break;
		case 6:
			cate_id = BaseId.dushi;
			bundle.putInt("cate_id", cate_id);
			intent.putExtras(bundle);
			startActivity(intent);
			break;
		case 7:
			cate_id = BaseId.kongbu;
			bundle.putInt("cate_id", cate_id);
			intent.putExtras(bundle);
			startActivity(intent);
			break;
		case 8:
			cate_id = BaseId.danmei;
			bundle.putInt("cate_id", cate_id);
			intent.putExtras(bundle);
			startActivity(intent);
			break;
		case 9:
			cate_id = BaseId.kehuan;
			bundle.putInt("cate_id", cate_id);
			intent.putExtras(bundle);
			startActivity(intent);
			break;
		case 10:
			cate_id = BaseId.youxi;
			bundle.putInt("cate_id", cate_id);
			intent.putExtras(bundle);
			startActivity(intent);
			break;
		case 11:
			cate_id = BaseId.zhichang;
			bundle.putInt("cate_id", cate_id);
			intent.putExtras(bundle);
			startActivity(intent);
			break;
		case 12:
			cate_id = BaseId.zhanzheng;
			bundle.putInt("cate_id", cate_id);
			intent.putExtras(bundle);
			startActivity(intent);
			break;
		case 13:
			cate_id = BaseId.lishi;
			bundle.putInt("cate_id", cate_id);
			intent.putExtras(bundle);
			startActivity(intent);
			break;
		case 14:
			cate_id = BaseId.xianai;
			bundle.putInt("cate_id", cate_id);
			intent.putExtras(bundle);
			startActivity(intent);
			break;
		case 15:
			cate_id = BaseId.guai;
			bundle.putInt("cate_id", cate_id);
			intent.putExtras(bundle);
			startActivity(intent);
			break;
		}
	}

}
