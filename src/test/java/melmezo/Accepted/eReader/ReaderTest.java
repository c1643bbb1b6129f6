/*
 * Exercises reading on the device. The built-in book, named goldeye on the shelf, goes through
 * LocalRaw and LocalRawchapter. Downloaded books go through LocalMainTurn with LocalMainChapter
 * and through LocalTurn with Localchapter. Books are deleted from both the shelf and the home
 * list. download() fakes what a finished download leaves, and shelf() goes through the splash so
 * the shelf loads those entries. The shelf shows three covers per row, so tap and pick turn a book
 * index into row index / 3 and slot index % 3. A reader saves its chapter, position and text size
 * when destroyed, and tapping the book again puts them back in the intent.
 */
package melmezo.Accepted.eReader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.android.internal.view.menu.ContextMenuBuilder;
import com.android.internal.view.menu.MenuItemImpl;
import com.thoughtworks.xstream.core.util.Base64Encoder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import melmezo.Accepted.eReader.book.LocalMainChapter;
import melmezo.Accepted.eReader.book.LocalMainTurn;
import melmezo.Accepted.eReader.book.LocalRaw;
import melmezo.Accepted.eReader.book.LocalRawchapter;
import melmezo.Accepted.eReader.book.LocalTurn;
import melmezo.Accepted.eReader.book.Localchapter;
import melmezo.Accepted.eReader.tab.HomeActivity;
import melmezo.Accepted.eReader.ui.MyArrayList;
import melmezo.Accepted.eReader.ui.R;
import melmezo.Accepted.eReader.ui.SplashScreen;
import melmezo.Accepted.eReader.util.Localutil;

@RunWith(RobolectricTestRunner.class)
public class ReaderTest {
	Context context = RuntimeEnvironment.getApplication();

	/** A downloaded book as SingleBook leaves it: ledu/<name>/<chapterId>.txt and its shelf entry. */
	void download(String name, int id, String... chapters) throws Exception {
		// Chapter files are named id * 10 + i + 1: id 3001 gives 30011.txt to 30013.txt, and id 0
		// gives 1.txt to 10.txt. The folder also gets an empty list.txt.
		File folder = new File(Environment.getExternalStorageDirectory(), "ledu/" + name);
		folder.mkdirs();
		for (int i = 0; i < chapters.length; i++) {
			FileOutputStream out = new FileOutputStream(new File(folder, (id * 10 + i + 1) + ".txt"));
			out.write(chapters[i].getBytes("GBK"));
			out.close();
		}
		new FileOutputStream(new File(folder, "list.txt")).close();
		// A 4x4 PNG is Base64-encoded and appended, so the stored value is the key, an ampersand,
		// and the cover; the key is what the shelf and deletion checks look up.
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)
				.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png);
		String key = name + "&作者&" + id;
		context.getSharedPreferences("Mywritebooknamelist", 0).edit()
				.putString(key, key + "&" + new Base64Encoder().encode(png.toByteArray())).commit();
	}

	/**
	 * Builds 300 numbered lines, such as 一章0 to 一章299, which is enough to scroll once laid out.
	 */
	static String longText(String word) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < 300; i++) {
			sb.append(word).append(i).append('\n');
		}
		return sb.toString();
	}

	MyArrayList shelf() throws Exception {
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
		Host.until(() -> splash.isFinishing());
		return Host.next(splash, MyArrayList.class);
	}

	/** Taps the cover of the named book on the shelf. */
	static void tap(MyArrayList shelf, String name) {
		// aList holds titles in shelf order. With three covers per row, index 4 maps to row 1 and
		// slot 1, which is array_image1.
		int index = MyArrayList.aList.indexOf(name);
		View row = shelf.getListView().getAdapter().getView(index / 3, null, shelf.getListView());
		int[] slots = { R.id.array_image, R.id.array_image1, R.id.array_image2 };
		row.findViewById(slots[index % 3]).performClick();
	}

	static String text(android.app.Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void builtInBookTurnsChaptersAndReopensWhereItWasLeft() throws Exception {
		MyArrayList shelf = shelf();
		tap(shelf, "goldeye");
		ActivityController<LocalRaw> raw = Robolectric.buildActivity(LocalRaw.class,
				shadowOf(shelf).getNextStartedActivity()).setup();
		assertTrue(text(raw.get(), R.id.text_detail).startsWith("第1章"));
		raw.get().findViewById(R.id.precontent).performClick();
		assertEquals("已经是第一章了", ShadowToast.getTextOfLatestToast());
		raw.get().findViewById(R.id.nextcontent).performClick();
		assertTrue(text(raw.get(), R.id.text_detail).startsWith("第2章"));
		((SeekBar) raw.get().findViewById(R.id.seek)).setProgress(30 - 12);
		// The seek bar set just above stores the size as progress + 12, so 30 - 12 gives size 30.
		// Destroying the reader saves that size and the zero-based chapter index, 1 for the second
		// chapter.
		raw.pause().stop().destroy();
		assertEquals(1, context.getSharedPreferences("data", 0).getInt("chapter", -1));
		assertEquals(30, context.getSharedPreferences("size", 0).getInt("characterSize", -1));

		tap(shelf, "goldeye");
		Intent reopen = shadowOf(shelf).getNextStartedActivity();
		assertEquals(1313, reopen.getIntegerArrayListExtra("list").size()); // each chapter once
		LocalRaw again = Robolectric.buildActivity(LocalRaw.class, reopen).setup().get();
		assertTrue(text(again, R.id.text_detail).startsWith("第2章"));
		// The size is kept in sp, so the view's pixel size is 30 times scaledDensity.
		assertEquals(30f * context.getResources().getDisplayMetrics().scaledDensity,
				((TextView) again.findViewById(R.id.text_detail)).getTextSize(), 0.01);
	}

	@Test
	public void builtInChapterListOpensTheChapterAndHandsOtherBooksOn() throws Exception {
		MyArrayList shelf = shelf();
		tap(shelf, "goldeye");
		LocalRaw raw = Host.next(shelf, LocalRaw.class);
		raw.findViewById(R.id.category).performClick();
		LocalRawchapter list = Host.next(raw, LocalRawchapter.class);
		// The built-in chapter list holds 1313 titles, the last at index 1312.
		assertEquals(1313, list.getListAdapter().getCount());
		assertEquals("第1313章", list.getListAdapter().getItem(1312));
		shadowOf(list.getListView()).performItemClick(1312);
		LocalRaw last = Host.next(list, LocalRaw.class);
		assertTrue(text(last, R.id.text_detail).startsWith("第1313章"));
		last.findViewById(R.id.nextcontent).performClick();
		assertEquals("已经是最后一章了", ShadowToast.getTextOfLatestToast());

		// Opened with a downloaded book's name, LocalRawchapter hands on to that book's
		// LocalMainChapter. The home list, built first, lists the book and opens it by filename.
		download("远方", 2001, "甲");
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		LocalRawchapter handOn = Robolectric.buildActivity(LocalRawchapter.class,
				new Intent().putExtra("filename", "远方")).setup().get();
		LocalMainChapter chapters = Host.next(handOn, LocalMainChapter.class);
		assertEquals(1, chapters.getListView().getAdapter().getCount());
		int row = HomeActivity.aList.indexOf("远方");
		assertTrue(row >= 0);
		shadowOf(home.getListView()).performItemClick(row);
		assertEquals("远方", shadowOf(home).getNextStartedActivity().getStringExtra("filename"));
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE) // real text layout, so a long chapter scrolls
	public void downloadedBookKeepsChapterPositionAndSize() throws Exception {
		download("长书", 3001, longText("一章"), longText("二章"), "");
		MyArrayList shelf = shelf();
		tap(shelf, "长书");
		ActivityController<LocalMainTurn> turn = Robolectric.buildActivity(LocalMainTurn.class,
				shadowOf(shelf).getNextStartedActivity()).setup();
		assertTrue(text(turn.get(), R.id.text_detail).startsWith("一章0"));
		turn.get().findViewById(R.id.nextcontent).performClick();
		assertTrue(text(turn.get(), R.id.text_detail).startsWith("二章0"));
		turn.get().findViewById(R.id.nextcontent).performClick();
		assertEquals("此书出现错误，删除后重新下载", text(turn.get(), R.id.text_detail));
		turn.get().findViewById(R.id.precontent).performClick();
		((SeekBar) turn.get().findViewById(R.id.seek)).setProgress(20 - 12);
		// Before this, previous went back to the second chapter and the seek bar set size 20 with
		// progress 8. The wait below needs the text to be over 200 px taller than the scroll view,
		// so scrolling to 200 is not clamped.
		ScrollView scroll = (ScrollView) turn.get().findViewById(R.id.scroll);
		Host.until(() -> scroll.getChildAt(0).getHeight() > scroll.getHeight() + 200);
		scroll.scrollTo(0, 200);
		turn.pause().stop().destroy();

		tap(shelf, "长书");
		Intent reopen = shadowOf(shelf).getNextStartedActivity();
		// The reopen intent carries the saved chapter file id 30012, the scroll offset 200, and
		// size 20.
		assertEquals(30012, reopen.getIntExtra("child", 0));
		assertEquals(200, reopen.getIntExtra("selectedPosition", 0));
		assertEquals(20, reopen.getIntExtra("characterSize", 0));

		LocalMainTurn again = Robolectric.buildActivity(LocalMainTurn.class, reopen).setup().get();
		// From the reopened reader, the chapter list's row 0 opens the first chapter.
		again.findViewById(R.id.category).performClick();
		LocalMainChapter chapters = Host.next(again, LocalMainChapter.class);
		shadowOf(chapters.getListView()).performItemClick(0);
		LocalMainTurn first = Host.next(chapters, LocalMainTurn.class);
		assertTrue(text(first, R.id.text_detail).startsWith("一章0"));
	}

	@Test
	public void localChapterListOpensLocalTurnAndBackWorks() throws Exception {
		download("短书", 4001, "一", "二");
		Localchapter list = Robolectric.buildActivity(Localchapter.class,
				new Intent().putExtra("filename", "短书")).setup().get();
		shadowOf(list.getListView()).performItemClick(1);
		LocalTurn turn = Host.next(list, LocalTurn.class);
		assertEquals("二", text(turn, R.id.text_detail));
		// Previous in LocalTurn moves from the second chapter to the first, and the category
		// button finishes the reader.
		turn.findViewById(R.id.precontent).performClick();
		assertEquals("一", text(turn, R.id.text_detail));
		turn.findViewById(R.id.category).performClick();
		assertTrue(turn.isFinishing());

		// The back buttons of both chapter lists finish their activity.
		list.findViewById(R.id.back).performClick();
		assertTrue(list.isFinishing());
		LocalMainChapter main = Robolectric.buildActivity(LocalMainChapter.class,
				new Intent().putExtra("filename", "短书")).setup().get();
		main.findViewById(R.id.back).performClick();
		assertTrue(main.isFinishing());
	}

	@Test
	public void chaptersGoInNumberOrderWithTheirParagraphsAndAMissingFolderShowsTheError() throws Exception {
		String[] chapters = new String[10];
		for (int i = 0; i < 10; i++) {
			chapters[i] = "  第" + (i + 1) + "章\n  次段";
		}
		// Ten chapters with id 0 are named 1.txt to 10.txt. A plain text sort would put 10.txt
		// before 2.txt, so row 9 opening child 10 shows the chapters are ordered by number.
		download("十章书", 0, chapters); // 1.txt to 10.txt
		Localchapter list = Robolectric.buildActivity(Localchapter.class, new Intent().putExtra("filename", "十章书")).setup().get();
		shadowOf(list.getListView()).performItemClick(9);
		assertEquals(10, Host.next(list, LocalTurn.class).getIntent().getIntExtra("child", 0));
		LocalMainChapter main = Robolectric.buildActivity(LocalMainChapter.class, new Intent().putExtra("filename", "十章书")).setup().get();
		shadowOf(main.getListView()).performItemClick(9);
		// The leading spaces of each paragraph are dropped, and each paragraph starts its own line
		// after a leading newline.
		assertEquals("\n第10章\n次段", text(Host.next(main, LocalMainTurn.class), R.id.text_detail));

		download("空书", 6001, "一");
		// The files go first because File.delete does not remove a non-empty directory; this
		// leaves a shelf key whose folder is gone.
		for (File f : new File(Environment.getExternalStorageDirectory(), "ledu/空书").listFiles()) {
			f.delete();
		}
		new File(Environment.getExternalStorageDirectory(), "ledu/空书").delete();
		MyArrayList shelf = shelf();
		tap(shelf, "十章书");
		// The shelf passes chapter ids in numeric order.
		assertEquals("[1, 2, 3, 4, 5, 6, 7, 8, 9, 10]", shadowOf(shelf).getNextStartedActivity().getIntegerArrayListExtra("list").toString());
		tap(shelf, "空书");
		LocalMainTurn turn = Host.next(shelf, LocalMainTurn.class);
		// A book whose folder is missing shows the error text, and its chapter list is empty.
		assertEquals("此书出现错误，删除后重新下载", text(turn, R.id.text_detail));
		turn.findViewById(R.id.category).performClick();
		assertEquals(0, Host.next(turn, LocalMainChapter.class).getListView().getAdapter().getCount());
	}

	/** Name, author and id of every shelf entry still match a stored key. */
	void assertShelfInStep() {
		// The lists are read by the same index i, so if a delete removed a different position from
		// one list, a name would pair with another book's author or id and the key lookup would
		// fail.
		assertEquals(Localutil.booknamelist.size(), Localutil.bookauthorlist.size());
		assertEquals(Localutil.booknamelist.size(), Localutil.bitmaps.size());
		for (int i = 0; i < Localutil.booknamelist.size(); i++) {
			String key = Localutil.booknamelist.get(i) + "&" + Localutil.bookauthorlist.get(i) + "&" + Localutil.bookidlist.get(i);
			assertTrue(key, context.getSharedPreferences("Mywritebooknamelist", 0).contains(key));
		}
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE) // a cover that does not decode stays null
	public void deletingABookKeepsSameNamedAndSameAuthoredBooksInStep() throws Exception {
		// as stored: goldeye, 同名 by 作者, 丙书 by 乙, then 同名 by 作者 again, whose cover does not decode
		for (String key : new String[] { "同名&作者&5001", "丙书&乙&5003", "同名&作者&5004" }) {
			// Keys are stored directly, each with the key followed by a cover string as its value.
			context.getSharedPreferences("Mywritebooknamelist", 0).edit().putString(key, key + "&AAAA").commit();
		}
		MyArrayList shelf = shelf();
		// goldeye comes first, then the stored keys, and aList keeps duplicate titles.
		assertEquals("[goldeye, 同名, 丙书, 同名]", MyArrayList.aList.toString());
		ListView list = shelf.getListView();
		// Index 3 is row 1 times 3 plus slot 0, so the delete must remove that position and not
		// the first matching title at index 1.
		pick(list.getAdapter().getView(1, null, list).findViewById(R.id.array_image), 0); // the fourth book
		assertEquals("[goldeye, 同名, 丙书]", MyArrayList.aList.toString());
		assertShelfInStep();

		// The removed entry is stored again so the home list can delete it by its own row, 3.
		context.getSharedPreferences("Mywritebooknamelist", 0).edit().putString("同名&作者&5004", "同名&作者&5004&AAAA").commit();
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		list = home.getListView();
		list.getAdapter().getView(3, null, list).findViewById(R.id.book_del).performClick();
		assertEquals("[goldeye, 同名, 丙书]", HomeActivity.aList.toString());
		assertShelfInStep();
	}

	/**
	 * Long-presses the view, builds its context menu into a fresh ContextMenuBuilder, and invokes
	 * the item with the given id. In these tests, 0 deletes one book and 1 deletes all.
	 */
	static void pick(View cover, int item) {
		cover.performLongClick();
		ContextMenuBuilder menu = new ContextMenuBuilder(cover.getContext());
		cover.createContextMenu(menu);
		((MenuItemImpl) menu.findItem(item)).invoke();
	}

	@Test
	public void deletingOneBookThenAll() throws Exception {
		download("甲书", 5001, "一");
		MyArrayList shelf = shelf();
		int index = MyArrayList.aList.indexOf("甲书");
		ListView list = shelf.getListView();
		int[] slots = { R.id.array_image, R.id.array_image1, R.id.array_image2 };
		pick(list.getAdapter().getView(index / 3, null, list).findViewById(slots[index % 3]), 0);
		// Deleting the book removes its folder and its shelf title, and one stored key remains.
		assertFalse(new File(Environment.getExternalStorageDirectory(), "ledu/甲书").exists());
		assertFalse(MyArrayList.aList.contains("甲书"));
		assertEquals(1, context.getSharedPreferences("Mywritebooknamelist", 0).getAll().size());

		// Item 1 clears every book and every stored key.
		pick(list.getAdapter().getView(0, null, list).findViewById(R.id.array_image), 1);
		assertTrue(MyArrayList.aList.isEmpty());
		assertTrue(context.getSharedPreferences("Mywritebooknamelist", 0).getAll().isEmpty());
	}
}
