/*
 * Drives the online book page under Robolectric against the stub server. It covers opening a book
 * from a category list, the chapter list and online reader, downloading to external storage and
 * reading from the shelf, favourites in the recent-read list, and unzipping. Activities follow one
 * another as in the app: Host.next takes the intent an activity started and builds its target.
 * Host.until idles the main looper until a view, toast or file condition holds, which lets
 * background work finish. A download lands in ledu/<title> and is recorded in the
 * Mywritebooknamelist preferences under the key title&author&id.
 */
package melmezo.Accepted.eReader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import melmezo.Accepted.eReader.book.BookList;
import melmezo.Accepted.eReader.book.LocalMainTurn;
import melmezo.Accepted.eReader.book.RecentRead;
import melmezo.Accepted.eReader.book.RecentedTurn;
import melmezo.Accepted.eReader.book.Showchapter;
import melmezo.Accepted.eReader.book.SingleBook;
import melmezo.Accepted.eReader.httpmethod.ZipUtil;
import melmezo.Accepted.eReader.ui.MyArrayList;
import melmezo.Accepted.eReader.ui.R;
import melmezo.Accepted.eReader.util.Localutil;

@RunWith(RobolectricTestRunner.class)
public class BookPageTest {
	@Before
	public void server() throws Exception {
		Host.server();
	}

	/** Opens the book page from the first row of the hottest-first list (书 1031, 青石之歌). */
	static SingleBook openFromList(int row) throws Exception {
		// Category 3 sorted by hit; row 0 is book 1031 and row 2 is book 1009, as used below.
		BookList list = StoreTest.loaded(Robolectric.buildActivity(BookList.class,
				new Intent().putExtra("id", 3).putExtra("sort", "hit")).setup().get());
		StoreTest.click(list, row);
		SingleBook page = Host.next(list, SingleBook.class);
		// Returns only once the book toolbar is shown, so callers read the page after it has
		// loaded.
		Host.until(() -> page.findViewById(R.id.book_toolbar).isShown());
		return page;
	}

	static String text(android.app.Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void detailsShowTitleAuthorAndDescriptionOrTheFallback() throws Exception {
		SingleBook page = openFromList(0);
		assertEquals("青石之歌", text(page, R.id.book_title));
		// Author and update date share one TextView on two lines.
		assertEquals("作者:赵晓舟\n更新:2011-07-03", text(page, R.id.book_description));
		assertEquals("内容简介:\n《青石之歌》是赵晓舟写的一本书。", text(page, R.id.book_summary));
		SingleBook noDesc = openFromList(2); // 1009 has no description and no cover
		assertEquals("流云往事", text(noDesc, R.id.book_title));
		// With no description, the summary shows the fallback text, and a book with no cover can
		// still be favourited.
		assertEquals("内容简介:\n简介为空，去阅读一下吧.....", text(noDesc, R.id.book_summary));
		noDesc.findViewById(R.id.favorite).performClick();
		assertEquals("收藏成功~", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aBookTheServerNoLongerHasFailsToDownloadAndListsNoChapters() throws Exception {
		// The page is built directly from an intent for a book id the server does not have.
		SingleBook page = Robolectric.buildActivity(SingleBook.class,
				new Intent().putExtra("bookid", 9999).putExtra("url", "/cover/9999.png")).setup().get();
		Host.until(() -> page.findViewById(R.id.book_toolbar).isShown());
		page.findViewById(R.id.down).performClick();
		// The download fails with a toast ending in the failure text, and nothing is recorded in
		// the shelf preferences.
		Host.until(() -> ShadowToast.getTextOfLatestToast().endsWith("下载失败..."));
		assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("Mywritebooknamelist", 0).getAll().isEmpty());
		assertEquals(0, chapters(page).getListAdapter().getCount());
	}

	/**
	 * Clicks the chapters button, follows the Showchapter it started, and waits until that list's
	 * adapter is set.
	 */
	static Showchapter chapters(SingleBook page) throws Exception {
		page.findViewById(R.id.btnShowComment1).performClick();
		Showchapter chapters = Host.next(page, Showchapter.class);
		Host.until(() -> chapters.getListAdapter() != null);
		return chapters;
	}

	@Test
	public void chapterListHoldsEveryChapterAndReadsOnline() throws Exception {
		Showchapter chapters = chapters(openFromList(0));
		assertEquals(3, chapters.getListAdapter().getCount());
		ListView list = chapters.getListView();
		shadowOf(list).performItemClick(2); // the last chapter is readable too
		// The reader is started after the item click's work finishes, so the test waits for the
		// started intent before following it.
		Host.until(() -> shadowOf(chapters).peekNextStartedActivity() != null);
		RecentedTurn reader = Host.next(chapters, RecentedTurn.class);
		assertTrue(text(reader, R.id.text_detail).trim().startsWith("《青石之歌》第3章，第1段。"));
		reader.findViewById(R.id.nextcontent).performClick();
		// On the last chapter, next only toasts. Previous loads chapter 2, and the wait covers
		// that load; the title then follows the chapter.
		assertEquals("已经是最后一章了", ShadowToast.getTextOfLatestToast());
		reader.findViewById(R.id.precontent).performClick();
		Host.until(() -> text(reader, R.id.text_detail).trim().startsWith("《青石之歌》第2章"));
		assertEquals("第2章", text(reader, R.id.myTitle));
		reader.findViewById(R.id.category).performClick();
		// The category button finishes the reader.
		assertTrue(reader.isFinishing());
	}

	@Test
	public void downloadPutsTheBookOnTheShelf() throws Exception {
		SingleBook page = openFromList(0);
		page.findViewById(R.id.down).performClick();
		File folder = new File(Environment.getExternalStorageDirectory(), "ledu/青石之歌");
		// Waits for list.txt and then expects four entries in the folder; the chapter list above
		// showed three chapters.
		Host.until(() -> new File(folder, "list.txt").exists());
		assertEquals(4, folder.list().length);
		assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("Mywritebooknamelist", 0)
				.contains("青石之歌&赵晓舟&1031"));

		// A fresh shelf lists the download first; tapping its cover opens the local reader on the
		// saved chapter files.
		MyArrayList shelf = Robolectric.buildActivity(MyArrayList.class).setup().get();
		shelf.getListView().getAdapter().getView(0, null, shelf.getListView())
				.findViewById(R.id.array_image).performClick();
		LocalMainTurn reader = Host.next(shelf, LocalMainTurn.class);
		// each indented paragraph of the chapter keeps its own line
		assertTrue(text(reader, R.id.text_detail).startsWith("\n《青石之歌》第1章，第1段。\n《青石之歌》第1章，第2段。"));

		// With the folder present, download only toasts that the book already exists.
		page.findViewById(R.id.down).performClick();
		assertEquals("<<青石之歌>>已存在...", ShadowToast.getTextOfLatestToast());

		// deleted from the shelf, the book downloads again from the same page
		ReaderTest.pick(shelf.getListView().getAdapter().getView(0, null, shelf.getListView())
				.findViewById(R.id.array_image), 0);
		// Context-menu item 0 on the shelf cover removed the whole book folder, so the same page's
		// download button fetches the book again instead of reporting it exists.
		assertFalse(folder.exists());
		page.findViewById(R.id.down).performClick();
		Host.until(() -> new File(folder, "list.txt").exists());
		assertEquals(4, folder.list().length);
	}

	@Test
	public void favouriteIsStoredOnceShownAndDeleted() throws Exception {
		SingleBook page = openFromList(0);
		// A second favourite click for the same book toasts that it is already favourited and
		// stores nothing new.
		page.findViewById(R.id.favorite).performClick();
		assertEquals("收藏成功~", ShadowToast.getTextOfLatestToast());
		page.findViewById(R.id.favorite).performClick();
		assertEquals("你已收藏~", ShadowToast.getTextOfLatestToast());

		RecentRead recent = Robolectric.buildActivity(RecentRead.class).setup().get();
		ListView list = recent.getListView();
		// The single favourite is the only row. Clicking it starts the book page with bookid 1031,
		// and its delete button empties the list.
		assertEquals(1, list.getAdapter().getCount());
		shadowOf(list).performItemClick(0);
		assertEquals(1031, shadowOf(recent).getNextStartedActivity().getIntExtra("bookid", 0));
		list.getAdapter().getView(0, null, list).findViewById(R.id.book_del).performClick();
		assertEquals(0, list.getAdapter().getCount());

		// A fresh RecentRead with no stored entries shows the empty toast.
		Robolectric.buildActivity(RecentRead.class).setup();
		assertEquals("近期没有阅读哦~", ShadowToast.getTextOfLatestToast());

		// two favourites by 乙 with another between: deleting the later keeps each row's author
		android.content.SharedPreferences stored = RuntimeEnvironment.getApplication().getSharedPreferences("recentbooklist", 0);
		// Keys take the form 0&title&author&id, and each value is the key followed by a cover
		// string.
		for (String key : new String[] { "0&乙书&乙&5009", "0&同名&作者&5007", "0&丙书&乙&5003" }) {
			stored.edit().putString(key, key + "&AAAA").commit();
		}
		list = Robolectric.buildActivity(RecentRead.class).setup().get().getListView();
		assertEquals("[乙书, 同名, 丙书]", Localutil.recentbookname.toString()); // as stored
		// Row 2 is deleted by position, so the title and author lists both lose index 2, and the
		// earlier row by the same author keeps its author.
		list.getAdapter().getView(2, null, list).findViewById(R.id.book_del).performClick();
		assertEquals("[乙书, 同名]", Localutil.recentbookname.toString());
		assertEquals("[乙, 作者]", Localutil.recentbookauthor.toString());
	}

	@Test
	public void zipUtilKeepsFoldersAndRejectsABrokenZip() throws Exception {
		File dir = RuntimeEnvironment.getApplication().getCacheDir();
		// The zip holds an explicit folder entry before its file; unZip has to create inner/ and
		// write the three bytes into it.
		File zip = new File(dir, "book.zip");
		java.util.zip.ZipOutputStream out = new java.util.zip.ZipOutputStream(new FileOutputStream(zip));
		out.putNextEntry(new java.util.zip.ZipEntry("inner/"));
		out.putNextEntry(new java.util.zip.ZipEntry("inner/12.txt"));
		out.write("abc".getBytes());
		out.close();
		new ZipUtil().unZip(zip, new File(dir, "out"), 1);
		assertEquals(3, new File(dir, "out/inner/12.txt").length());

		// Overwritten with plain text, the zip must make unZip throw IOException. Returning
		// normally reaches the AssertionError, which the catch does not swallow.
		FileOutputStream broken = new FileOutputStream(zip);
		broken.write("not a zip".getBytes());
		broken.close();
		try {
			new ZipUtil().unZip(zip, new File(dir, "bad"), 1);
			throw new AssertionError("a broken zip was unpacked");
		} catch (java.io.IOException expected) {
		}
	}
}
