/*
 * Drives the store's screens under Robolectric, with Host.server() called before each test, and
 * checks what each list shows and which activity each tap starts. Screens are either built
 * directly with Robolectric.buildActivity or followed from a tap with Host.next. Lists that fill
 * in asynchronously are waited on with Host.until, mostly through loaded(). Row titles are read
 * back with titles(), taps go through the ListView shadow in click(), and tab contents are read as
 * intents with content() instead of being launched. The last test lays the screens out and
 * measures text contrast and grid-cell overlap.
 */
package melmezo.Accepted.eReader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowTabHost;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import melmezo.Accepted.eReader.book.BookList;
import melmezo.Accepted.eReader.book.BrowseBook;
import melmezo.Accepted.eReader.book.BrowseSingle;
import melmezo.Accepted.eReader.book.HotBooks;
import melmezo.Accepted.eReader.book.RecentRead;
import melmezo.Accepted.eReader.book.Science;
import melmezo.Accepted.eReader.book.SearchBook;
import melmezo.Accepted.eReader.book.SingleBook;
import melmezo.Accepted.eReader.menu.AboutActivity;
import melmezo.Accepted.eReader.menu.ReadActivity;
import melmezo.Accepted.eReader.tab.FavActivity;
import melmezo.Accepted.eReader.tab.RankActivity;
import melmezo.Accepted.eReader.tab.SortActivity;
import melmezo.Accepted.eReader.tab.SortSecond;
import melmezo.Accepted.eReader.ui.MainActivity;
import melmezo.Accepted.eReader.ui.R;

@RunWith(RobolectricTestRunner.class)
public class StoreTest {
	/**
	 * Runs before every test, so every screen below that fetches books does so after this call has
	 * been made.
	 */
	@Before
	public void server() throws Exception {
		Host.server();
	}

	/**
	 * Builds each adapter row afresh with getView(i, null, list), so this works before the list is
	 * laid out and covers every row, not only the visible ones. Each row must hold an
	 * R.id.book_title TextView, or the lookup or the cast fails.
	 */
	static List<String> titles(ListView list) {
		List<String> titles = new ArrayList<>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			titles.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.book_title)).getText().toString());
		}
		return titles;
	}

	/**
	 * Waits until the screen has put an adapter on its list, which happens once its load is
	 * answered, even with zero rows. It returns the same screen so that calls can be chained.
	 */
	static BookList loaded(BookList list) throws Exception {
		Host.until(() -> list.getListView().getAdapter() != null);
		return list;
	}

	/**
	 * Fires the list's item click for one position through its shadow, as a tap on that row would,
	 * without the row having to be drawn.
	 */
	static void click(ListActivity screen, int row) {
		ListView list = screen.getListView();
		shadowOf(list).performItemClick(row);
	}

	/**
	 * Reads the intent a tab was given as its content from the TabSpec's shadow, so the tab's
	 * activity is never started here.
	 */
	static Intent content(TabHost host) {
		ShadowTabHost.ShadowTabSpec spec = Shadow.extract(shadowOf(host).getCurrentTabSpec());
		return spec.getContentAsIntent();
	}

	@Test
	public void mainActivityHoldsFiveTabsStartingWithTheFreeList() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		TabHost host = main.getTabHost();
		List<String> classes = new ArrayList<>();
		java.util.Set<String> tags = new java.util.HashSet<>();
		// Making each of the five tabs current in turn lets its spec and its tag be read.
		for (int i = 0; i < 5; i++) {
			host.setCurrentTab(i);
			classes.add(content(host).getComponent().getClassName());
			tags.add(host.getCurrentTabTag());
		}
		assertEquals(5, tags.size()); // each tab has its own tag
		assertEquals("[melmezo.Accepted.eReader.book.BookList, melmezo.Accepted.eReader.tab.RankActivity, "
				+ "melmezo.Accepted.eReader.tab.SortActivity, melmezo.Accepted.eReader.book.SearchBook, "
				+ "melmezo.Accepted.eReader.book.RecentRead]", classes.toString());
		host.setCurrentTab(0);
		Intent books = content(host);
		// The first tab asks its list for free books.
		assertEquals("freesort", books.getStringExtra("type"));
	}

	@Test
	public void bookListPagesThroughAllBooksAndOpensABook() throws Exception {
		// Book list for id 3, ordered by hits. Its first page shows 30 rows.
		Intent intent = new Intent().putExtra("id", 3).putExtra("sort", "hit");
		BookList list = loaded(Robolectric.buildActivity(BookList.class, intent).setup().get());
		List<String> first = titles(list.getListView());
		assertEquals(30, first.size());
		assertEquals("青石之歌", first.get(0)); // the most hits in the catalogue
		list.findViewById(R.id.precontent).performClick(); // page 1 has no previous page
		list.findViewById(R.id.nextcontent).performClick();
		// The count goes from 30 to 45, so the second page's 15 rows are added below the first
		// page's rather than replacing them.
		Host.until(() -> list.getListView().getAdapter().getCount() == 45);
		list.findViewById(R.id.nextcontent).performClick(); // past the last page: nothing more
		// Waits for the latest dialog to close, so the count below is read after the request past
		// the last page has been answered.
		Host.until(() -> !ShadowDialog.getLatestDialog().isShowing());
		assertEquals(45, list.getListView().getAdapter().getCount());

		// Row 0 is the top book by hits, id 1031, and its cover path is passed along with its id.
		click(list, 0);
		Intent open = shadowOf(list).getNextStartedActivity();
		assertEquals(SingleBook.class.getName(), open.getComponent().getClassName());
		assertEquals(1031, open.getIntExtra("bookid", 0));
		assertEquals("/cover/1031.png", open.getStringExtra("url"));
	}

	@Test
	public void bookListMenuOpensAboutAndExit() throws Exception {
		BookList list = loaded(Robolectric.buildActivity(BookList.class,
				new Intent().putExtra("id", 1).putExtra("type", "freesort")).setup().get());
		// onCreateOptionsMenu fills a RoboMenu directly, because no real options menu is shown.
		// Items are then looked up by their ids, 1 and 5.
		RoboMenu menu = new RoboMenu(list);
		list.onCreateOptionsMenu(menu);
		assertEquals("关于", menu.findItem(1).getTitle().toString());
		assertEquals("退出", menu.findItem(5).getTitle().toString());
		// Choosing item 1 must start AboutActivity as the next launch.
		list.onOptionsItemSelected(new RoboMenuItem(1));
		Host.next(list, AboutActivity.class);
	}

	@Test
	public void rankingsAndSortsOpenTheirLists() throws Exception {
		RankActivity rank = Robolectric.buildActivity(RankActivity.class).setup().get();
		// Row 3 of the rankings asks for the list sorted by votes. Its intent is taken here and
		// then used to build the list screen by hand.
		click(rank, 3);
		Intent byVote = shadowOf(rank).getNextStartedActivity();
		assertEquals("vote", byVote.getStringExtra("sort"));
		BookList votes = loaded(Robolectric.buildActivity(BookList.class, byVote).setup().get());
		assertEquals("[月下手记, 北风旅人]", titles(votes.getListView()).subList(0, 2).toString());
		// The row 3 intent was already taken off the queue above, so the launch that Host.next
		// follows here is row 1's.
		click(rank, 1);
		BookList newest = loaded(Host.next(rank, BookList.class));
		assertEquals("流云之歌", titles(newest.getListView()).get(0));

		SortActivity sort = Robolectric.buildActivity(SortActivity.class).setup().get();
		// Row 4 of the sort screen opens a second level with two rows, and that level's row 0
		// lists two books in the order shown.
		click(sort, 4);
		SortSecond second = Host.next(sort, SortSecond.class);
		assertEquals(2, second.getListView().getAdapter().getCount());
		click(second, 0);
		BookList science = loaded(Host.next(second, BookList.class));
		assertEquals("[白鹭来信, 晨光来信]", titles(science.getListView()).toString());
		// Row 5's launch carries category 313 instead.
		click(sort, 5);
		assertEquals(313, shadowOf(sort).getNextStartedActivity().getIntExtra("cate_id", 0));
	}

	@Test
	public void searchFindsByWordAndAnEmptyWordFindsNothing() throws Exception {
		SearchBook search = Robolectric.buildActivity(SearchBook.class).setup().get();
		((EditText) search.findViewById(R.id.edittext)).setText("青石");
		search.findViewById(R.id.button).performClick();
		// The adapter stays null until the first search is answered, so it is checked before its
		// count is read.
		Host.until(() -> search.getListView().getAdapter() != null && search.getListView().getAdapter().getCount() > 0);
		assertEquals("[青石手记, 青石往事, 青石之歌]", titles(search.getListView()).toString());
		click(search, 0);
		// The first result, 青石手记, carries book id 1001.
		assertEquals(1001, shadowOf(search).getNextStartedActivity().getIntExtra("bookid", 0));

		((EditText) search.findViewById(R.id.edittext)).setText("");
		// An empty word gets no rows back rather than the whole catalogue.
		search.findViewById(R.id.button).performClick();
		Host.until(() -> search.getListView().getAdapter().getCount() == 0);

		((EditText) search.findViewById(R.id.edittext)).setText("青石");
		search.findViewById(R.id.button).performClick();
		// Searching the same word again brings back the three rows, so page 1 is shown again after
		// the empty search.
		Host.until(() -> search.getListView().getAdapter().getCount() == 3);
		search.findViewById(R.id.precontent).performClick(); // page 1 has no previous page
		search.findViewById(R.id.nextcontent).performClick(); // page 2: nothing
		// Three results fit on one 30-row page, so page 2 has none and the list is emptied rather
		// than left as it was.
		Host.until(() -> search.getListView().getAdapter().getCount() == 0);
		((EditText) search.findViewById(R.id.edittext)).setText("银河");
		search.findViewById(R.id.button).performClick(); // a new word starts at its page 1
		Host.until(() -> search.getListView().getAdapter().getCount() > 0);
		assertEquals("[银河之歌, 银河旅人, 银河密码]", titles(search.getListView()).toString());
	}

	@Test
	public void categoryMenusOpenTheirLists() throws Exception {
		BrowseBook browse = Robolectric.buildActivity(BrowseBook.class).setup().get();
		// The category menu has seven rows. Row 4 leads to Science, and Science's row 1 lists a
		// single book.
		assertEquals(7, browse.getListView().getAdapter().getCount());
		click(browse, 4);
		Science science = Host.next(browse, Science.class);
		click(science, 1);
		BookList computers = loaded(Host.next(science, BookList.class));
		assertEquals("[白鹭纪年]", titles(computers.getListView()).toString());
		click(browse, 6);
		assertEquals(313, shadowOf(browse).getNextStartedActivity().getIntExtra("cate_id", 0));
		// A category with no books still gets an adapter, so loaded() returns and the count is 0.
		BookList none = loaded(Robolectric.buildActivity(BookList.class,
				new Intent().putExtra("id", 2).putExtra("cate_id", 999)).setup().get());
		assertEquals(0, none.getListView().getAdapter().getCount()); // a category with no books
	}

	@Test
	public void otherEntryScreensLeadWhereTheirCodeSays() throws Exception {
		HotBooks hot = Robolectric.buildActivity(HotBooks.class).setup().get();
		click(hot, 0);
		assertEquals("freesort", shadowOf(hot).getNextStartedActivity().getStringExtra("type"));
		// The last row's index comes from the adapter count, and that row starts RecentRead.
		click(hot, hot.getListView().getAdapter().getCount() - 1);
		assertEquals(RecentRead.class.getName(), shadowOf(hot).getNextStartedActivity().getComponent().getClassName());

		FavActivity fav = Robolectric.buildActivity(FavActivity.class).setup().get();
		GridView grid = (GridView) fav.findViewById(R.id.gridview);
		// Grid cell 2 opens the category menu.
		shadowOf(grid).performItemClick(2);
		assertEquals(BrowseBook.class.getName(), shadowOf(fav).getNextStartedActivity().getComponent().getClassName());

		BrowseSingle single = Robolectric.buildActivity(BrowseSingle.class).setup().get();
		Host.until(() -> single.getListView().getAdapter() != null);
		// The first page of this list is full: 30 rows.
		assertEquals(30, single.getListView().getAdapter().getCount());
		assertFalse(titles(single.getListView()).contains("")); // books without a cover too
		click(single, 0);
		// Row 0 passes the cover path /cover/1031.png, as row 0 of the hits list does.
		assertEquals("/cover/1031.png", shadowOf(single).getNextStartedActivity().getStringExtra("url"));

		Activity read = Robolectric.buildActivity(ReadActivity.class).setup().get();
		// Only checks that the reading screen builds and holds a text field.
		assertTrue(read.findViewById(R.id.edittext) != null);
	}

	// WCAG contrast of a label's colour against the nearest opaque colour behind it
	static double contrast(TextView label) {
		// The search starts at the label itself, so an opaque colour background on the label
		// counts. Each step up casts the parent to View, so the label or some ancestor must have a
		// ColorDrawable background with alpha 255 before the view tree's root is passed.
		View behind = label;
		while (!(behind.getBackground() instanceof ColorDrawable) || Color.alpha(((ColorDrawable) behind.getBackground()).getColor()) < 255) {
			behind = (View) behind.getParent();
		}
		double a = Color.luminance(label.getCurrentTextColor()), b = Color.luminance(((ColorDrawable) behind.getBackground()).getColor());
		// This is the WCAG ratio of relative luminances in 0..1. For example, white on black gives
		// (1 + 0.05) / (0 + 0.05) = 21, and two equal colours give 1. The tests require at least
		// 3.
		return (Math.max(a, b) + 0.05) / (Math.min(a, b) + 0.05);
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE) // real image sizes in the grid
	public void bookRowsAndTheFavouriteGridDrawEveryLabelReadably() throws Exception {
		ListView single = Robolectric.buildActivity(BrowseSingle.class).setup().get().getListView();
		// getChildAt only returns views that have been laid out, so this waits until the list has
		// drawn some rows.
		Host.until(() -> single.getChildCount() > 0);
		View row = single.getChildAt(0); // as drawn, inside its list
		assertEquals(0xffffffff, ((TextView) row.findViewById(R.id.book_title)).getCurrentTextColor()); // BrowseSingle's own white
		assertTrue(contrast((TextView) row.findViewById(R.id.book_title)) >= 3);
		ListView list = loaded(Robolectric.buildActivity(BookList.class,
				new Intent().putExtra("id", 3).putExtra("sort", "hit")).setup().get()).getListView();
		// Runs the pending main-thread work so the list lays out its rows before getChildAt(0) is
		// called.
		shadowOf(Looper.getMainLooper()).idle();
		row = list.getChildAt(0);
		assertTrue(contrast((TextView) row.findViewById(R.id.book_title)) >= 3);
		assertTrue(contrast((TextView) row.findViewById(R.id.book_description)) >= 3);

		GridView grid = (GridView) Robolectric.buildActivity(FavActivity.class).setup().get().findViewById(R.id.gridview);
		// All nine grid cells must be laid out at once.
		assertEquals(9, grid.getChildCount());
		// Each of the 36 pairs (9 × 8 / 2) is checked once, because j starts after i.
		// Rect.intersects only counts shared area, so cells whose edges merely touch still pass.
		for (int i = 0; i < 9; i++) {
			for (int j = i + 1; j < 9; j++) {
				View a = grid.getChildAt(i), b = grid.getChildAt(j);
				assertTrue(i + " and " + j + " overlap", !Rect.intersects(new Rect(a.getLeft(), a.getTop(), a.getRight(), a.getBottom()),
						new Rect(b.getLeft(), b.getTop(), b.getRight(), b.getBottom())));
			}
		}
	}
}
