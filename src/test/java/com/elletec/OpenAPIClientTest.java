/*
 * Checks the OAuth-signed OpenAPIClient against the stub book server, with one test per area:
 * books and lists, chapters, comments, bookmarks, favourites, votes and ratings, profile,
 * messages, gifts, search, downloads, registration, paid chapters, and notice and version. Each
 * area goes through both the typed methods, which return domain objects, and the underscored
 * methods, which return the raw reply as XML when the format is null and as JSON when it is
 * "json". Many tests chain calls: an id from an add reply feeds the list and delete calls after
 * it, so those steps must stay in order. The tests mostly use distinct book ids, so their changes
 * to the server do not meet.
 */
package com.elletec;

import static com.elletec.ClientTest.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.elletec.domain.Book;
import com.elletec.domain.Comment;
import com.elletec.domain.Member;
import com.elletec.util.DesktopClient;
import com.elletec.util.InternetService;
import com.elletec.util.OpenAPIClient;

import java.net.URISyntaxException;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.oauth.OAuthAccessor;
import net.oauth.OAuthConsumer;
import net.oauth.OAuthMessage;
import net.oauth.OAuthServiceProvider;
import net.oauth.client.OAuthClient;
import net.oauth.client.httpclient4.HttpClient4;

import org.junit.BeforeClass;
import org.junit.Test;

import stub.BookServer;

/** Every purpose of the OAuth client, signed through DesktopClient, against the stub server. */
public class OpenAPIClientTest {
	/**
	 * JUnit 4 builds a new instance for each test method, so each test signs with a fresh client
	 * made from the same consumer key and secret.
	 */
	OpenAPIClient api = new OpenAPIClient("oob", "reader-key", "reader-secret");

	@BeforeClass
	public static void server() throws Exception {
		BookServer.start();
	}

	/**
	 * Returns the text of the first <name>…</name> element found by a regex, for example "1" from
	 * <result><status>1</status></result> with name "status". Text that contains '<' does not
	 * match. When nothing matches, the test fails and the whole reply is its message.
	 */
	static String field(String reply, String name) {
		Matcher m = Pattern.compile("<" + name + ">([^<]*)</" + name + ">").matcher(reply);
		assertTrue(reply, m.find());
		return m.group(1);
	}

	@Test
	public void bookInfoAndLists() throws Exception {
		assertEquals("王晓舟", api.getBookInfo(1011).getAuthor());
		assertEquals("青石之歌 月下来信", titles(api.getBookListByType("freesort", 1, 2)));
		assertEquals("白鹭纪年", titles(api.getBooksByCategary(319, "*", 1, 30, null)));
		assertEquals("流云旅人", titles(api.getBookByNum(1001, 1)));
		// The 45 expected here is the same number the notice in noticeAndVersion reports, so this
		// call's book list is not cut to the page size of 3.
		assertEquals(45, api.getHotBoooks("hot", 3, 3).getBooks().size());
		assertEquals(5, api.getAllCategory(0).size());
		assertTrue(api.get_book_category_sort_list(319, "*", 1, 30, null).contains("<title>白鹭纪年</title>"));
		assertTrue(api.get_book_category("json").contains("\"cateName\":\"分类组5\""));
	}

	@Test
	public void chaptersAndContent() throws Exception {
		assertEquals(4, api.getChapter(1012).size());
		assertTrue(api.getChapterContent(10124).contains("《晨光密码》第4章"));
		assertTrue(api.get_book_chapters_list(1012, null).contains("<chapterID>10124</chapterID>"));
		assertTrue(api.get_book_chapter_content("10123", "json").contains("\"title\":\"第3章\""));
	}

	@Test
	public void commentsReadAndAdded() throws Exception {
		// sendComment returns the new comment's id, which add_book_comment then takes as the
		// comment to reply to; the reply reads back under the first comment's replys.
		int id = api.sendComment(1013, "好书", 0, null);
		field(api.add_book_comment(1013, "" + id, "同意", null), "comment_id");
		Comment comment = api.getComment(1013, 1, 10).getComments().get(0);
		assertEquals("好书", comment.getContent());
		assertEquals("同意", comment.getReplys().get(0).getRcontent());
		assertTrue(api.get_book_comment(1013, 1, 10, "json").contains("\"rcontent\":\"同意\""));
	}

	@Test
	public void bookmarksAddedListedDeleted() throws Exception {
		assertEquals(1, api.addBookMark(1005, 10051));
		assertEquals("白鹭密码", titles(api.getBookMark(1, 10)));
		String id = field(api.add_user_book_mark(1005, "10053", null), "f_id");
		assertTrue(api.get_user_book_mark(1, 10, null).contains("<f_id>" + id + "</f_id><bookID>1005</bookID>"));
		// The delete reports status 1, and the next listing must no longer hold chapter 10053, the
		// bookmark just removed; the entry added for 10051 may stay.
		assertEquals("1", field(api.delete_user_book_mark(Integer.parseInt(id), null), "status"));
		assertFalse(api.get_user_book_mark(1, 10, null).contains("<chapterID>10053</chapterID>"));
	}

	@Test
	public void favouritesAddedListedDeleted() throws Exception {
		int fid = api.addFavoriteBook(1016);
		assertTrue(titles(api.getFavoriteBook(1, 10)).contains("青石往事"));
		// Once the favourite is deleted, the list may come back as null when nothing is left, so
		// both a null list and a list without the title pass.
		assertEquals(1, api.deleteFavorite(fid));
		List<Book> left = api.getFavoriteBook(1, 10);
		assertTrue(left == null || !titles(left).contains("青石往事"));
		String added = api.add_user_favorite(1016, "json");
		// Cuts the f_id out of the JSON by replacing the whole reply with its digits, for example
		// {"f_id":"7"} becomes "7". With no match the reply stays as it is, and parseInt below
		// then throws.
		String id = added.replaceAll(".*\"f_id\":\"(\\d+)\".*", "$1");
		assertTrue(api.get_user_favorite(1, 10, null).contains("<f_id>" + id + "</f_id><bookID>1016</bookID>"));
		assertEquals("1", field(api.delete_user_favorite(Integer.parseInt(id), null), "status"));
		// A second delete of the same id answers status 0, so a repeated delete is not reported as
		// success.
		assertEquals("0", field(api.delete_user_favorite(Integer.parseInt(id), null), "status"));
	}

	@Test
	public void votesAndRatings() throws Exception {
		int votes = api.getBookInfo(1017).getVoteNum();
		// Votes are compared with the count read first, so the stub's starting count does not
		// matter; addVote and add_book_vote each add one.
		assertEquals(votes + 1, api.addVote(1017));
		assertEquals("" + (votes + 2), field(api.add_book_vote(1017, null), "voteNum"));
		assertEquals(1, api.randBook(3, 1017));
		assertEquals("1", field(api.add_book_rating(1017, 5, null), "status"));
		// The score read back equals the last rating given, 5.
		assertEquals(5, api.getBookInfo(1017).getScore());
	}

	@Test
	public void profileReadAndUpdated() throws Exception {
		assertEquals("1", field(api.update_user_info("书友", 1, "123", "m", "555", "1 North Road", null), "status"));
		String json = api.get_user_info("json");
		assertTrue(json, json.contains("\"username\":\"书友\"") && json.contains("\"address\":\"1 North Road\""));
		// modifyProfile returns 1, and the new username reads back through the XML form of
		// get_user_info.
		assertEquals(1, api.modifyProfile("reader2", 0, "1", "m", "2", null));
		assertEquals("reader2", field(api.get_user_info(null), "username"));
	}

	@Test
	public void messageSentThenRead() throws Exception {
		String me = field(api.get_user_info(null), "userId");
		// The user messages their own id, read from the profile, so the message shows in the
		// inbox. The msg_id from the reply is then given as get_message's numeric argument for the
		// outbox.
		String id = field(api.send_message(Integer.parseInt(me), "你好", "周末读书会", 0, null), "msg_id");
		assertTrue(api.get_message("inbox", 1, 10, null).contains("<content>周末读书会</content>"));
		assertTrue(api.get_message("outbox", Integer.parseInt(id), "json").contains("\"title\":\"你好\""));
	}

	@Test
	public void giftsListedAndSent() throws Exception {
		assertEquals("鲜花", field(api.get_gift_list(null), "name"));
		assertEquals("鲜花", field(api.send_gift(1, "200", 1018, null), "gift"));
		// The same send with gift 9 instead of gift 1 fails with status 0. Gift 1 resolves to the
		// first listed gift's name.
		assertEquals("0", field(api.send_gift(9, "200", 1018, null), "status"));
	}

	@Test
	public void search() throws Exception {
		String found = api.search("title", "银河", null);
		assertTrue(found.contains("银河之歌") && found.contains("银河旅人"));
		// Both titles found above contain each part of this query, yet a space between the parts
		// finds nothing, so the query is matched as one string.
		assertTrue(api.search("title", "银河 之歌", null).contains("<total>0</total>"));
	}

	@Test
	public void downloadUrlAndList() throws Exception {
		String url = api.downloadBook(1019);
		assertEquals("http://www2.booksite.example/download/1019.zip", url);
		// Opens the address through InternetService and closes it at once, so the test fails if
		// opening it throws.
		InternetService.get(url).close();
		assertTrue(titles(api.getDownloadList()).contains("远山密码"));
		assertTrue(api.get_user_book_download_list(1, 45, null).contains("<title>远山密码</title>"));
		// In JSON form the address comes back as a bare quoted string, not an object.
		assertEquals("\"" + url + "\"", api.get_book_download_url(1019, "json"));
	}

	@Test
	public void registerAndLogin() throws Exception {
		Member member = api.register(1, "oauth@example.com", "pw", null);
		assertEquals(member.getUserId(), api.login(1, "oauth@example.com", "pw", null).getUserId());
		assertTrue(api.user_regedit("oauth2@example.com", "pw", "json").contains("\"email\":\"oauth2@example.com\""));
	}

	@Test
	public void balanceAndPaidChaptersAreUnpaid() throws Exception {
		// With a balance of "0", three chapters are listed for purchase, chapter 10202 is among
		// the VIP chapters, and paying for it returns an empty list.
		assertEquals("0", api.getMemberBalance("k"));
		assertEquals(3, api.getBuyChapterList(1020, "k").size());
		assertTrue(api.get_book_vip_chapters_list(1020, null).contains("<chapterID>10202</chapterID>"));
		assertTrue(api.payChapterList(1020, "k", "10202").isEmpty());
	}

	@Test
	public void noticeAndVersion() throws Exception {
		assertEquals("书城新上架了45本书", api.getNotic());
		assertEquals("1.0", api.getCurrentIphoneVersion());
	}

	@Test
	public void stringCallsAnswerXmlWithoutJsonAndJsonWithIt() throws Exception {
		assertTrue(api.get_book_info(1021, null).startsWith("<book><bookID>1021</bookID>"));
		assertTrue(api.get_book_info(1021, "json").startsWith("{\"bookID\":\"1021\""));
		assertTrue(api.add_book_rating(1021, 2, null).startsWith("<result>"));
		// The JSON rating reply is exactly the status object, with no wrapper.
		assertEquals("{\"status\":\"1\"}", api.add_book_rating(1021, 2, "json"));
	}

	@Test
	public void oneDesktopClientKeepsItsAccessToken() throws Exception {
		// A one-element array, so the anonymous subclass below can change the count; a plain local
		// int must be effectively final there.
		int[] tokens = { 0 };
		OAuthServiceProvider provider = new OAuthServiceProvider("http://api.booksite.example/request_token.php",
				"http://api.booksite.example/authorize_mini.php", "http://api.booksite.example/access_token.php");
		DesktopClient client = new DesktopClient(new OAuthConsumer("oob", "reader-key", "reader-secret", provider));
		// Counts each access-token request and then delegates, so the test can see how often the
		// DesktopClient asks for a token.
		client.setOAuthClient(new OAuthClient(new HttpClient4()) {
			@Override
			public OAuthMessage getAccessToken(OAuthAccessor accessor, String method,
					Collection<? extends Map.Entry> parameters) throws java.io.IOException, net.oauth.OAuthException,
					URISyntaxException {
				tokens[0]++;
				return super.getAccessToken(accessor, method, parameters);
			}
		});
		for (int i = 0; i < 2; i++) {
			String reply = client.access("GET", "http://api.booksite.example/open/profile.php", null).readBodyAsString();
			assertTrue(reply.startsWith("<user>"));
		}
		// Two access calls through one DesktopClient fetch a token once, so the client keeps its
		// access token after the first call.
		assertEquals(1, tokens[0]);
	}
}
