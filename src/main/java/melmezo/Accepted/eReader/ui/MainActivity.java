/*
 * Builds the app's five-tab main screen, with each tab hosting a separate activity. onCreate hides
 * the title, sets the maintab layout and calls initTabHost once. initTabHost gives the first tab a
 * BookList intent carrying id 1 and type "freesort", and gives the rank, sort, search and
 * recent-reading tabs plain intents. prepareTabView supplies each tab's indicator view with its
 * own icon selector.
 */
package melmezo.Accepted.eReader.ui;

import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TabHost;

import melmezo.Accepted.eReader.book.BookList;
import melmezo.Accepted.eReader.book.RecentRead;
import melmezo.Accepted.eReader.book.SearchBook;
import melmezo.Accepted.eReader.tab.RankActivity;
import melmezo.Accepted.eReader.tab.SortActivity;

/**
 * @className MainActivity 主界面tab导航条
 */
public class MainActivity extends TabActivity {

	private TabHost mTabHost;
	public int id = 1;
	public String type;
	public Intent excellent = new Intent();
	public Bundle bundle = new Bundle();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature must come before setContentView, or Android throws when the feature
		// is requested.
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.maintab);
		initTabHost();
	}

	/**
	 * 生成tabmainnav item
	 * 
	 * @param context
	 * @param idRes
	 * @return 布局文件tab_main_nav
	 */
	private View prepareTabView(Context context, int idRes) {
		// A fresh tab_main_nav view is inflated on each call, because a view can have only one
		// parent and each tab needs its own indicator.
		View view = LayoutInflater.from(context).inflate(
				R.layout.tab_main_nav, null);
		ImageView iv = (ImageView) view.findViewById(R.id.ivIcon);
		iv.setImageResource(idRes);
		return view;
	}

	/**
	 * 初始化maThost
	 * 
	 * @throws IllegalStateException
	 */
	private void initTabHost() {
		// Guards against a second call, which would otherwise add a duplicate set of tabs to the
		// same host.
		if (mTabHost != null) {
			throw new IllegalStateException(
					"Trying to intialize already initializd TabHost");
		}

		mTabHost = getTabHost();
		// 提交id，跳转界面
		excellent.setClass(this, BookList.class);
		bundle.putInt("id", id);
		type = "freesort";
		bundle.putString("type", type);
		excellent.putExtras(bundle);

		Intent rank = new Intent(this, RankActivity.class);
		Intent sort = new Intent(this, SortActivity.class);
		Intent search = new Intent(this, SearchBook.class);
		Intent collection = new Intent(this, RecentRead.class);

		// Tabs appear in the order they are added, and the tags "one" to "five" identify them
		// within the host.
		mTabHost.addTab(mTabHost
				.newTabSpec("one")
				.setIndicator(
						prepareTabView(mTabHost.getContext(),
								R.drawable.tab_main_nav_excellent_selector))
				.setContent(excellent));

		mTabHost.addTab(mTabHost
				.newTabSpec("two")
				.setIndicator(
						prepareTabView(mTabHost.getContext(),
								R.drawable.tab_main_nav_rank_selector))
				.setContent(rank));
		mTabHost.addTab(mTabHost
				.newTabSpec("three")
				.setIndicator(
						prepareTabView(mTabHost.getContext(),
								R.drawable.tab_main_nav_sort_selector))
				.setContent(sort));

		mTabHost.addTab(mTabHost
				.newTabSpec("four")
				.setIndicator(
						prepareTabView(mTabHost.getContext(),
								R.drawable.tab_main_nav_search_selector))
				.setContent(search));

		mTabHost.addTab(mTabHost
				.newTabSpec("five")
				.setIndicator(
						prepareTabView(mTabHost.getContext(),
								R.drawable.tab_main_nav_collection_selector))
				.setContent(collection));

	}
}
