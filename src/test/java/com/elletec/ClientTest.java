/*
 * JUnit tests that run ElletecOpenAPIGetImpl and ElletecOpenAPIPostImpl against a stub BookServer
 * started once for the class. They check titles, counts and ids against the stub's fixed data.
 * Several tests change server state such as comments, bookmarks, favourites, votes and balance.
 * titles joins book titles with spaces so a whole list compares as one string.
 */
package com.elletec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elletec.domain.Book;
import com.elletec.domain.Books;
import com.elletec.domain.Category;
import com.elletec.domain.Chapter;
import com.elletec.domain.Comment;
import com.elletec.domain.Comments;
import com.elletec.domain.Member;
import com.elletec.openAPI.impl.ElletecOpenAPIGetImpl;
import com.elletec.openAPI.impl.ElletecOpenAPIPostImpl;

import java.io.ByteArrayInputStream;
import java.util.List;

import melmezo.Accepted.eReader.util.BookTurn;

import org.junit.BeforeClass;
import org.junit.Test;

import stub.BookServer;

/** Every ElletecOpenAPIGet and ElletecOpenAPIPost call against the stub server. */
public class ClientTest {
	ElletecOpenAPIGetImpl get = new ElletecOpenAPIGetImpl();
	ElletecOpenAPIPostImpl post = new ElletecOpenAPIPostImpl();

	@BeforeClass
	public static void server() throws Exception {
		BookServer.start();
	}

	/**
	 * Each element is cast to Book, so this works only on lists of books; an empty list gives an
	 * empty string.
	 */
	static String titles(List<?> books) {
		StringBuilder sb = new StringBuilder();
		for (Object b : books) {
			sb.append(((Book) b).getTitle()).append(' ');
		}
		return sb.toString().trim();
	}

	@Test
	public void bookLists() throws Exception {
		assertEquals("青石之歌 月下来信", titles(get.getBookListByType("freesort", 1, 2)));
		assertEquals("白鹭纪年", titles(get.getBooksByCategary(319, "*", 1, 30)));
		assertEquals("流云旅人", titles(get.getBookByNum(1001, 1))); // same category first
		Books hot = get.getHotBoooks("hot", 1, 1);
		assertEquals(45, hot.getBooks().size());
		// Opening the returned URL checks that the stub actually serves the download, not just
		// that a URL string came back.
		new java.net.URL(get.downloadBook(1002)).openStream().close();
		assertTrue(titles(get.getDownloadList()).contains("北风往事"));
	}

	@Test
	public void oneBookAndItsDownloadUrl() throws Exception {
		Book book = get.getBookInfo(1031);
		assertEquals("赵晓舟", book.getAuthor());
		assertEquals("http://www2.ebook.example/download/1031.zip", get.downloadBook(1031));
	}

	@Test
	public void categories() throws Exception {
		List<Category> groups = get.getAllCategory(0);
		assertEquals(5, groups.size());
		assertEquals(350, get.getAllCategory(5).get(0).getCateId());
	}

	@Test
	public void chaptersAndContent() throws Exception {
		List<Chapter> chapters = get.getChapter(1002);
		assertEquals(4, chapters.size());
		assertTrue(get.getChapterContent(chapters.get(3).getChapterID()).contains("《北风往事》第4章"));
	}

	@Test
	public void commentSentIsReadBackWithItsReply() throws Exception {
		// Parent id 0 posts a top-level comment; passing the returned id posts a reply, which
		// getComment nests under that comment.
		int id = post.sendComment(1003, "好书", 0);
		post.sendComment(1003, "同意", id);
		Comments comments = get.getComment(1003, 1, 10);
		// Index 0 relies on the new comment being the first one the stub returns for book 1003.
		Comment comment = comments.getComments().get(0);
		assertEquals("好书", comment.getContent());
		assertEquals("同意", comment.getReplys().get(0).getRcontent());
	}

	@Test
	public void bookmarks() throws Exception {
		assertEquals(1, get.addBookMark(1005, 10052));
		assertEquals("白鹭密码", titles(get.getBookMark(1, 10)));
	}

	@Test
	public void favourites() throws Exception {
		int fid = get.addFavoriteBook(1006);
		assertEquals("长夜纪年", titles(get.getFavoriteBook(1, 10)));
		// deleteFavorite takes the id returned by addFavoriteBook, not the book id; afterwards the
		// list may come back as null or empty.
		assertEquals(1, get.deleteFavorite(fid));
		List<Book> left = get.getFavoriteBook(1, 10);
		assertTrue(left == null || left.isEmpty());
	}

	@Test
	public void votesAndRatingsShowOnTheBook() throws Exception {
		// Votes are read first, so the check holds whatever count the stub starts with; addVote
		// returns the new total.
		int votes = get.getBookInfo(1007).getVoteNum();
		assertEquals(votes + 1, get.addVote(1007));
		// The first argument, 4, is the rating, which then shows as the book's score.
		assertEquals(1, get.randBook(4, 1007));
		assertEquals(votes + 1, get.getBookInfo(1007).getVoteNum());
		assertEquals(4, get.getBookInfo(1007).getScore());
	}

	@Test
	public void registerLoginAndProfile() throws Exception {
		Member member = post.register(1, "reader@example.com", "secret");
		assertEquals("reader@example.com", member.getEmail());
		assertEquals(member.getUserId(), post.login(1, "reader@example.com", "secret").getUserId());
		// A wrong password yields a member with userId 0 rather than an exception.
		assertEquals(0, post.login(1, "reader@example.com", "wrong").getUserId());
		assertEquals(1, post.modifyProfile("reader", 1, "1", "m", "2"));
	}

	@Test
	public void paidChaptersAreUnpaidUntilATestSetsABalance() throws Exception {
		assertEquals("0", get.getMemberBalance("k"));
		List<Chapter> vip = get.getBuyChapterList(1002, "k");
		assertEquals(3, vip.size());
		List<Chapter> bought = get.payChapterList(1002, "k", "10022");
		assertTrue(bought == null || bought.isEmpty());
		// Raising the balance makes the same purchase return one chapter; resetting it afterwards
		// leaves later tests starting from 0.
		BookServer.setBalance(100);
		assertEquals(1, get.payChapterList(1002, "k", "10022").size());
		BookServer.setBalance(0);
	}

	@Test
	public void noticeVersionAndTextFromAUrl() throws Exception {
		assertEquals("书城新上架了45本书", get.getNotic());
		assertEquals("1.0", get.getCurrentIphoneVersion());
		assertTrue(BookTurn.catchImage("http://api.ebook.example/download/1001.zip").length() > 0);
	}

	@Test
	public void parsersReadRepliesAndRejectUnknownElements() throws Exception {
		// An empty chapters element may parse to null or to an empty list, and both are accepted.
		List<Chapter> none = get.getChapterData(new ByteArrayInputStream("<chapters></chapters>".getBytes()));
		assertTrue(none == null || none.isEmpty());
		try {
			// The parser is strict: an element with no matching Book field must raise
			// XStreamException, and reaching the next line fails the test.
			get.getBookInfoData(new ByteArrayInputStream("<book><colour>red</colour></book>".getBytes()));
			throw new AssertionError("an unknown element was read");
		} catch (com.thoughtworks.xstream.XStreamException expected) {
		}
	}
}
