/*
 * Wraps the book site's HTTP API as Java methods: each public method builds an endpoint URL or a
 * parameter map, sends it, and returns either the raw response text or an object parsed by the
 * shared ElletecOpenAPIGet and ElletecOpenAPIPost parsers. Query-string calls go through getStream
 * and oauth, where a boolean flag picks DesktopClient.access or accessWithNoAuth. POST calls go
 * through getParams and oauthPost, which always call DesktopClient.access. Every request builds a
 * new DesktopClient over the one OAuthConsumer made in the constructor, so the consumer's
 * callback, key and secret are the only state that calls share. In the underscore-named methods
 * the json argument either goes through getJsonUrl or is sent as the format field of a POST body.
 */
package com.elletec.util;

import com.elletec.domain.Book;
import com.elletec.domain.Books;
import com.elletec.domain.Category;
import com.elletec.domain.Chapter;
import com.elletec.domain.Comments;
import com.elletec.domain.Member;
import com.elletec.openAPI.ElletecOpenAPIGet;
import com.elletec.openAPI.ElletecOpenAPIPost;
import com.elletec.openAPI.impl.ElletecOpenAPIGetImpl;
import com.elletec.openAPI.impl.ElletecOpenAPIPostImpl;

import java.io.InputStream;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.oauth.OAuthConsumer;
import net.oauth.OAuthMessage;
import net.oauth.OAuthServiceProvider;
import net.oauth.client.OAuthClient;
import net.oauth.client.httpclient4.HttpClient4;

/**
 * Instances hold no per-request state, so one client can serve many calls in a row; the static
 * parsers are shared by every instance.
 */
public class OpenAPIClient {
	/**
	 * Appended by getJsonUrl, and only when the caller passes exactly "json".
	 */
	private static final String JSONPARAM = "format=json";
	/**
	 * Static and final, so every OpenAPIClient uses the same parser objects to turn response
	 * streams into Book, Chapter, Category and other domain objects.
	 */
	private static final ElletecOpenAPIGet apiGet = new ElletecOpenAPIGetImpl();
	private static final ElletecOpenAPIPost apiPost = new ElletecOpenAPIPostImpl();
	
	private String callBack;
	/**
	 * Holds the request-token, authorize and access-token endpoints; it reaches requests only
	 * through consumer.
	 */
	private OAuthServiceProvider provider;
	/**
	 * Built once in the constructor and handed to a fresh DesktopClient on every request, so
	 * changing key or secret means building a new OpenAPIClient.
	 */
	private OAuthConsumer consumer;

	/**
	 * The key and secret go straight into the OAuthConsumer together with the callback, so they
	 * must be set before any request method is called.
	 */
	public OpenAPIClient(String callBack, String key, String secret){
		this.callBack = callBack;
		provider = new OAuthServiceProvider("http://api.booksite.example/request_token.php",
				"http://api.booksite.example/authorize_mini.php", "http://api.booksite.example/access_token.php");
		consumer = new OAuthConsumer(this.callBack, key, secret, provider);
	}
	

	/**
	 * Serves every non-POST request that getStream makes; method is the HTTP verb ("GET", "DELETE"
	 * or "PUT"), and no body parameters are sent because the third argument is null in both
	 * branches.
	 */
	private OAuthMessage oauth(String serviceURL, String method, boolean oauth) throws Exception {
		// A new DesktopClient and HttpClient4-backed OAuthClient are made for each call rather
		// than reused, so calls do not share connection objects.
		DesktopClient client = new DesktopClient(consumer);
		client.setOAuthClient(new OAuthClient(new HttpClient4()));
		OAuthMessage response = null;
		try {
			// The oauth flag only chooses which DesktopClient method runs; a false value, for
			// example from getBookInfo or getNotic, takes the accessWithNoAuth branch.
			if (oauth)
				response = client.access(method, serviceURL, null);
			else
				response = client.accessWithNoAuth(method, serviceURL, null);
		} catch (Exception e) {
			// The trace is printed and the same exception is rethrown, so callers still receive
			// the failure and getStream never dereferences a response from a failed call.
			e.printStackTrace();
			throw e;
		}
		return response;
	}


	/**
	 * Same client setup as oauth, but the request always goes through access and carries the
	 * entries built by getParams as its parameters.
	 */
	private OAuthMessage oauthPost(String serviceURL, String method,
			Collection<? extends Map.Entry> parameters) throws Exception {
		DesktopClient client = new DesktopClient(consumer);
		client.setOAuthClient(new OAuthClient(new HttpClient4()));
		OAuthMessage response = null;
		try {
			response = client.access(method, serviceURL, parameters);
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
		return response;
	}

	/**
	 * 下载书的文件的url
	 * 
	 * @param bookId
	 *            bookid
	 * @throws Exception
	 */
	public String downloadBook(int bookId) throws Exception {
		// Goes through InternetService.get instead of getStream, so neither DesktopClient nor the
		// consumer takes part in this request; the response body is returned as text.
		String uri = "http://www2.booksite.example/smartphone/get_book_download_url.php?book_id=" + bookId;
		InputStream inStream = InternetService.get(uri);
		String downloadUrl = InternetService.readStream(inStream);
		return downloadUrl;
	}

	/**
	 * 获取书的详细信息
	 * 
	 * @param bookId
	 * @return 书的详细信息
	 * @throws Exception
	 */
	public Book getBookInfo(int bookId) throws Exception {
		String uri = "http://api.booksite.example/open/smartphone/book.php?book_id=" + bookId;
		// One of the few calls made with oauth false, taking the accessWithNoAuth branch.
		InputStream inStream = getStream(uri, "GET", false);
		Book book = apiGet.getBookInfoData(inStream);
		return book;
	}
	/**
	 * Sends book_id and num as given and returns the parsed list of books from the
	 * other-people-like endpoint.
	 */
	public List<Book> getBookByNum(int bookId, int num) throws Exception{
		String uri = "http://api.booksite.example/open/smartphone/get_book_other_people_like.php?book_id="+bookId+"&num="+num;
		InputStream inStream = getStream(uri, "GET", true);
		List<Book> book = apiGet.getBookByNumData(inStream);
		return book;
	}


	/**
	 * Throws whatever oauth throws; on success, returns the response body stream, which callers
	 * hand either to a parser or to InternetService.readStream.
	 */
	private InputStream getStream(String uri,String method, boolean oauth)throws Exception{
		OAuthMessage response = oauth(uri, method, oauth);
		return response.getBodyAsStream();
	}
	/**
	 * 返回json url
	 * @param url
	 * @param json
	 * @return
	 */
	private static String getJsonUrl(String url,String json){
		// Example: ".../profile.php" with json "json" becomes ".../profile.php?format=json";
		// ".../favorite.php?page=1&pagesize=10" becomes "...&pagesize=10&format=json". Any other
		// json value, null included, returns url unchanged, since "json".equals(null) is false.
		String jsonUrl = url;
		// The separator check only looks for a '?' after the first character; every URL here
		// starts with "http", so a query already present always gets "&".
		if("json".equals(json))
			jsonUrl += ((url.indexOf("?") > 0) ? "&" : "?") + JSONPARAM;
		return jsonUrl;
	}
	/**
	 * 获取某个分类下的书list
	 * 
	 * @param categoryId
	 *            分类id
	 * @param sort
	 *            排序字段
	 * @param page
	 *            第几页
	 * @param pageSize
	 *            每页大小
	 * @throws Exception
	 */
	public List<Book> getBooksByCategary(int categoryId, String sort,
			int page, int pageSize,String json) throws Exception {
		// sort is concatenated without encoding, so it must already be safe to place in a query
		// string.
		String uri = "http://api.booksite.example/open/book_category_sort_list.php?cate_id="+categoryId+"&sort="+sort+"&page="+page+"&pagesize="+pageSize;
		InputStream inStream = getStream(getJsonUrl(uri,json),"GET",true);
		List<Book> books = apiGet.getBooksByCategaryData(inStream);
		return books;
	}

	/**
	 * 获取全部分类
	 * 
	 * @param parentId
	 *            父id
	 * @return 全部分类
	 * @throws Exception
	 */
	public List<Category> getAllCategory(int parentId) throws Exception {
		// Same endpoint as getBooksByCategary, but queried by parent_id, and the response is
		// parsed as categories.
		String uri = "http://api.booksite.example/open/book_category_sort_list.php?parent_id=" + parentId;
		InputStream inStream = getStream(uri,"GET",true);
		List<Category> categories = apiGet.getAllCategoryData(inStream);
		return categories;
	}
	/**
	 * 
	 * 获取最热最新推荐列表
	 * 
	 * @param type
	 *            列表类型
	 * @param page
	 *            第几页
	 * @param pageSize
	 *            分页大小
	 * @return 列表
	 * @throws Exception
	 */
	public List<Book> getBookListByType(String type, int page, int pageSize)
			throws Exception {
		// type is sent unencoded, so it must already be query-safe.
		String uri = "http://api.booksite.example/open/smartphone/get_book_sort_list.php?type=" + type + "&page=" + page
				+ "&pagesize=" + pageSize;
		InputStream inStream = getStream(uri,"GET",true);
		List<Book> book = apiGet.getBookListByTypeData(inStream);
		return book;
	}

	/**
	 * 获取书的所有章节
	 * 
	 * @param bookId
	 *            bookid
	 * @throws Exception
	 */
	public List<Chapter> getChapter(int bookId) throws Exception {
		// Signed request; the response is parsed into Chapter objects by apiGet.
		String uri = "http://api.booksite.example/open/book_chapters_list.php?book_id="+bookId;
		InputStream inStream = getStream(uri,"GET",true);
		List<Chapter> chapter = apiGet.getChapterData(inStream);
		return chapter;
	}
	/**
	 * 获取章节内容
	 * 
	 * @param chapterId
	 *            章节id
	 * @throws Exception
	 */
	public String getChapterContent(int chapterId) throws Exception {
		// The parser returns the content as a String rather than a domain object.
		String uri = "http://api.booksite.example/open/book_chapter_content.php?chapter_id=" + chapterId;
		InputStream inStream = getStream(uri,"GET",true);
		return apiGet.getChapterContentData(inStream);
	}

	/**
	 * 获取某本书的评论
	 * 
	 * @param bookId
	 *            bookid
	 * @param page
	 *            第几页
	 * @param pagesize
	 *            分页的大小
	 * @throws Exception
	 */
	public Comments getComment(int bookId, int page, int pagesize)
			throws Exception {
		// page and pagesize are passed through without checks; the server decides how out-of-range
		// values are handled.
		String uri = "http://api.booksite.example/open/smartphone/get_book_comments.php?book_id="+bookId+"&page="+page+"&pagesize="+pagesize;
		InputStream inStream = getStream(uri,"GET",true);
		Comments comments = apiGet.getCommentData(inStream);
		return comments;
	}
	/**
	 * 获取我的书签
	 * 
	 * @param page
	 *            第几页
	 * @param pageSize
	 *            分页大小
	 * @throws Exception
	 */
	public List<Book> getBookMark(int page, int pageSize) throws Exception {
		// No user id is sent; which user's bookmarks come back depends only on the signed request.
		String uri = "http://api.booksite.example/open/smartphone/my_book_mark.php?page=" + page + "&pagesize="
				+ pageSize;
		InputStream inStream = getStream(uri,"GET",true);
		List<Book> books = apiGet.getBookMarkData(inStream);
		return books;
	}
	/**
	 * 增加书签
	 * 
	 * @param bookId
	 *            bookid
	 * @param chapterId
	 *            章节id
	 * @throws Exception
	 */
	public int addBookMark(int bookId, int chapterId) throws Exception {
		// Like the other add and delete methods returning int, the body must be plain integer
		// text; Integer.valueOf throws NumberFormatException on anything else, empty text
		// included.
		String uri = "http://api.booksite.example/open/smartphone/add_book_mark.php?book_id=" + bookId + "&chapter_id="
				+ chapterId;
		InputStream inStream = getStream(uri,"GET",true);
		String ret = InternetService.readStream(inStream);
		return Integer.valueOf(ret);
	}
	/**
	 * 获取我收藏的所有书
	 * 
	 * @param page
	 *            第几页
	 * @param pageSize
	 *            分页大小
	 * @throws Exception
	 */
	public List<Book> getFavoriteBook(int page, int pageSize) throws Exception {
		// Returns the parsed list of favourite books for the requested page.
		String uri = "http://api.booksite.example/open/smartphone/my_favorite.php?page=" + page + "&pagesize="
				+ pageSize;
		InputStream inStream = getStream(uri,"GET",true);
		List<Book> book = apiGet.getFavoriteBookData(inStream);
		return book;
	}
	/**
	 * 增加收藏
	 * 
	 * @param bookId
	 *            bookid
	 * @throws Exception
	 */
	public int addFavoriteBook(int bookId) throws Exception {
		// The response text is parsed as an integer by Integer.valueOf, so non-numeric output
		// throws.
		String uri = "http://api.booksite.example/open/smartphone/add_favorite.php?book_id=" + bookId;
		InputStream inStream = getStream(uri,"GET",true);
		String ret = InternetService.readStream(inStream);
		return Integer.valueOf(ret);
	}
	/**
	 * 删除收藏
	 * 
	 * @param favoriteId
	 *            收藏记录id
	 * @throws Exception
	 */
	public int deleteFavorite(int favoriteId) throws Exception {
		// Takes the favourite record's id (f_id), not a book id.
		String uri = "http://api.booksite.example/open/smartphone/delete_favorite.php?f_id=" + favoriteId;
		InputStream inStream = getStream(uri,"GET",true);
		String ret = InternetService.readStream(inStream);
		return Integer.valueOf(ret);
	}
	/**
	 * 用户推荐
	 * 
	 * @param bookId
	 *            bookid
	 * @throws Exception
	 */
	public int addVote(int bookId) throws Exception {
		// Same pattern as addFavoriteBook: signed GET, then the body is parsed as an integer.
		String uri = "http://api.booksite.example/open/smartphone/add_vote.php?book_id=" + bookId;
		InputStream inStream = getStream(uri,"GET",true);
		String ret = InternetService.readStream(inStream);
		return Integer.valueOf(ret);
	}
	/**
	 * 获取我下载的书列表
	 * 
	 * @return 书列表
	 * @throws Exception
	 */
	public List<Books> getDownloadList() throws Exception {
		// Takes no paging arguments; the whole list is parsed into Books objects.
		String uri = "http://api.booksite.example/open/smartphone/my_download_list.php";
		InputStream inStream = getStream(uri,"GET",true);
		List<Books> books = apiGet.getDownloadListData(inStream);
		return books;
	}
	/**
	 * 获取实时热点
	 * 
	 * @param type
	 *            类型
	 * @param recomment
	 *            推荐的个数
	 * @param newbook
	 *            新书的个数
	 * @throws Exception
	 */
	public Books getHotBoooks(String type, int recomment, int newbook)
			throws Exception {
		// recomment and newbook are sent as rec_size and new_size, and the result is parsed as a
		// single Books object rather than a list.
		String uri = "http://api.booksite.example/open/book_sort_list.php?type=" + type + "&rec_size="
				+ recomment + "&new_size=" + newbook;
		InputStream inStream = getStream(uri,"GET",true);
		Books books = apiGet.getHotBoooksData(inStream);
		return books;
	}
	/**
	 * 给book打分
	 * 
	 * @param score
	 *            分数
	 * @param bookId
	 *            bookid
	 * @throws Exception
	 */
	public int randBook(int score, int bookId) throws Exception {
		// The score is sent as given, with no range check on this side.
		String uri = "http://api.booksite.example/open/smartphone/add_rating.php?book_id=" + bookId + "&score=" + score;
		InputStream inStream = getStream(uri,"GET",true);
		String ret = InternetService.readStream(inStream);
		return Integer.valueOf(ret);
	}
	
	/**
	 * The key argument is not read; the query string is fixed, and the body is returned as raw
	 * text.
	 */
	public String getMemberBalance(String key)throws Exception{
		String uri = "http://api.booksite.example/open/smartphone/my_balance.php?key=YOUR_API_KEY";
		InputStream inStream = getStream(uri,"GET",true);
		return InternetService.readStream(inStream);
	}
	
	/**
	 * bookId is placed in the URL, the key argument is not read, and the response is parsed into
	 * Chapter objects.
	 */
	public List<Chapter> getBuyChapterList(int bookId,String key)throws Exception{
		String uri = "http://api.booksite.example/open/smartphone/get_book_vip_chapters_list.php?book_id="+bookId+"&key=YOUR_API_KEY";
		InputStream inStream = getStream(uri,"GET",true);
		List<Chapter> chapters = apiGet.getBuyChapterListData(inStream);
		return chapters;
	}
	/**
	 * At least one chapter id is required: with none, the builder stays empty and deleteCharAt(-1)
	 * throws StringIndexOutOfBoundsException. Example: ids "12", "15" build "12,15," and the trim
	 * leaves "12,15".
	 */
	public List<Chapter> payChapterList(int bookId,String key, String ...chapterIds)throws Exception{
		StringBuilder chaIds = new StringBuilder();
		for(String chaId : chapterIds){
			chaIds.append(chaId).append(',');
		}
		//去掉最后多余的','号
		chaIds.deleteCharAt(chaIds.length()-1);
		// The joined ids are placed in cha_ids without encoding, so each id must already be
		// query-safe.
		String uri = "http://api.booksite.example/open/smartphone/pay_book.php?book_id="+bookId+"&cha_ids="+chaIds.toString()+"&key=YOUR_API_KEY";
		InputStream inStream = getStream(uri,"GET",true);
		List<Chapter> chapters = apiGet.payChapterListData(inStream);
		return chapters;
	}
	/**
	 * 获取最新公告
	 * @return
	 * @throws Exception 
	 */
	public String getNotic() throws Exception{
		// Sent unsigned (oauth false), and the notice text is returned as read.
		String uri = "http://api.booksite.example/open/smartphone/get_notice.php";
		InputStream inStream = getStream(uri,"GET",false);
		return InternetService.readStream(inStream);
	}
	/**
	 * 获取最新iphonversion
	 * @return
	 * @throws Exception 
	 */
	public String getCurrentIphoneVersion() throws Exception{
		// Unlike getNotic, this one is sent signed.
		String uri = "http://api.booksite.example/open/smartphone/get_iphone_version.php";
		InputStream inStream = getStream(uri,"GET",true);
		return InternetService.readStream(inStream);
	}
	
	/**
	 * Reads the profile through a signed GET; with json "json" the request URL ends in
	 * "?format=json".
	 */
	public String get_user_info(String json) throws Exception {
		String uri = "http://api.booksite.example/open/profile.php";
		InputStream inStream = getStream(getJsonUrl(uri,json),"GET",true);
		return InternetService.readStream(inStream);
	}
	
	public String get_user_favorite(int page, int pagesize,String json) throws Exception {
		String uri = "http://api.booksite.example/open/favorite.php?page="+page+"&pagesize="+pagesize;
		InputStream inStream = getStream(getJsonUrl(uri,json),"GET",true);
		return InternetService.readStream(inStream);
	}
	
	public String delete_user_favorite(int f_id,String json)
			throws Exception {
		String uri = "http://api.booksite.example/open/favorite.php?f_id="+f_id;
		// Uses the HTTP DELETE verb on the same endpoint that get_user_favorite reads, selecting
		// the record by f_id.
		InputStream inStream = getStream(getJsonUrl(uri,json),"DELETE",true);
		return InternetService.readStream(inStream);
	}

	public String get_user_book_mark(int page, int pagesize,String json)
			throws Exception {
		String uri = "http://api.booksite.example/open/book_mark.php?page="+page+"&pagesize="+pagesize;
		InputStream inStream = getStream(getJsonUrl(uri,json),"GET",true);
		return InternetService.readStream(inStream);
	}

	/**
	 * DELETE on the bookmark endpoint, keyed by the bookmark record's f_id.
	 */
	public String delete_user_book_mark(int f_id,String json) throws Exception {
		String uri = "http://api.booksite.example/open/book_mark.php?f_id="+f_id;
		InputStream inStream = getStream(getJsonUrl(uri,json),"DELETE",true);
		return InternetService.readStream(inStream);
	}

	public String get_book_comment(int book_id, int page, int pagesize,String json)
			throws Exception {
		// Signed GET; page and pagesize are passed through as given.
		String uri = "http://api.booksite.example/open/book_comments.php?book_id="+book_id+"&page="+page+"&pagesize="+pagesize;
		InputStream inStream = getStream(getJsonUrl(uri,json),"GET",true);
		return InternetService.readStream(inStream);
	}
	public String get_book_info(int book_id, String json)
			throws Exception {
		String uri = "http://api.booksite.example/open/book.php?book_id="+book_id;
		// Sent unsigned, like the other catalogue reads down to get_book_download_url.
		InputStream inStream = getStream(getJsonUrl(uri,json),"GET",false);
		return InternetService.readStream(inStream);
	}
	
	public String get_book_category(String json) 
			throws Exception {
		// The URL has no query, so a json value of "json" is appended with '?'.
		String uri = "http://api.booksite.example/open/book_categorys.php";
		InputStream inStream = getStream(getJsonUrl(uri,json),"GET",false);
		return InternetService.readStream(inStream);
	}

	
	/**
	 * chapter_id is a String here and is concatenated unencoded, unlike the int ids elsewhere.
	 */
	public String get_book_chapter_content(String chapter_id, String json)
			throws Exception {
		String uri = "http://api.booksite.example/open/book_chapter_content.php?chapter_id="+chapter_id;
		InputStream inStream = getStream(getJsonUrl(uri,json),"GET",false);
		return InternetService.readStream(inStream);
	}

	public String get_book_chapters_list(int book_id, String json)
			throws Exception {
		String uri = "http://api.booksite.example/open/book_chapters_list.php?book_id="+book_id;
		InputStream inStream = getStream(getJsonUrl(uri,json),"GET",false);
		return InternetService.readStream(inStream);
	}

	/**
	 * Unsigned, unlike getBuyChapterList, and returns raw text instead of parsed chapters.
	 */
	public String get_book_vip_chapters_list(int book_id,String json)
			throws Exception {
		String uri = "http://api.booksite.example/open/book_vip_chapters_list.php?book_id="+book_id;
		InputStream inStream = getStream(getJsonUrl(uri,json),"GET",false);
		return InternetService.readStream(inStream);
	}

	public String get_book_download_url(int book_id,String json)
			throws Exception {
		// Same endpoint as downloadBook, but sent through getStream with oauth false, and it may
		// carry format=json.
		String uri = "http://www2.booksite.example/smartphone/get_book_download_url.php?book_id="+book_id;
		InputStream inStream = getStream(getJsonUrl(uri,json),"GET",false);
		return InternetService.readStream(inStream);
	}

	/**
	 * Signed GET, because the list belongs to the current user.
	 */
	public String get_user_book_download_list(int page, int pagesize,String json)
			throws Exception {
		String uri = "http://api.booksite.example/open/download_list.php?page="+page+"&pagesize="+pagesize;
		InputStream inStream = getStream(getJsonUrl(uri,json),"GET",true);
		return InternetService.readStream(inStream);
	}

	public String search(String search_type, String search_val, String json)
			throws Exception {
		// Only search_val is URL-encoded as UTF-8, so spaces become '+' (for example "a b" becomes
		// "a+b"); search_type is sent as given.
		String uri = "http://api.booksite.example/open/smartphone/search.php?search_type="+search_type+"&search_val="+URLEncoder.encode(search_val, "UTF-8");
		InputStream inStream = getStream(getJsonUrl(uri,json),"GET",false);
		return InternetService.readStream(inStream);
	}

	/**
	 * Fetches one message by msg_id; the overload below takes paging arguments instead.
	 */
	public String get_message(String type, int msg_id,String json)
			throws Exception {
		String uri = "http://api.booksite.example/open/message.php?type="+type+"&msg_id="+msg_id;
		InputStream inStream = getStream(getJsonUrl(uri,json),"GET",true);
		return InternetService.readStream(inStream);
	}

	public String update_user_info(String username, int gender, String qq,
			String msn, String phone, String address,String json) throws Exception {
		// Every string field is URL-encoded, so a null field makes URLEncoder.encode throw before
		// any request is sent.
		String uri = "http://api.booksite.example/open/profile.php?username="+URLEncoder.encode(username, "UTF-8")+"&gender="+gender+"&qq="+URLEncoder.encode(qq, "UTF-8")
				+"&msn="+URLEncoder.encode(msn, "UTF-8")+"&phone="+URLEncoder.encode(phone, "UTF-8")+"&address="+URLEncoder.encode(address, "UTF-8");
		// Sent as a PUT with the fields in the query string rather than in a body, since oauth
		// passes no parameters.
		InputStream inStream = getStream(getJsonUrl(uri,json),"PUT",true);
		return InternetService.readStream(inStream);
	}

	public String get_gift_list(String json)
			throws Exception {
		// Unsigned read; the response comes back as raw text.
		String uri = "http://api.booksite.example/open/gift.php";
		InputStream inStream = getStream(getJsonUrl(uri,json),"GET",false);
		return InternetService.readStream(inStream);
	}

	public String get_book_category_sort_list(int cate_id, String sort,
			int page, int pagesize,String json) throws Exception {
		// Same query as getBooksByCategary, but unsigned and returning the unparsed body.
		String uri = "http://api.booksite.example/open/book_category_sort_list.php?cate_id="+cate_id+"&sort="+sort+"&page="+page+"&pagesize="+pagesize;
		InputStream inStream = getStream(getJsonUrl(uri,json),"GET",false);
		return InternetService.readStream(inStream);
	}

	/**
	 * Overload of get_message that pages through messages of one type instead of naming a single
	 * msg_id.
	 */
	public String get_message(String type, int page, int pagesize,String json)
			throws Exception {
		String uri = "http://api.booksite.example/open/message.php?type="+type+"&page="+page+"&pagesize="+pagesize;
		InputStream inStream = getStream(getJsonUrl(uri,json),"GET",true);
		return InternetService.readStream(inStream);
	}

	public String send_gift(int gid, String to_user_id, int book_id,String json)
			throws Exception {
		// POST endpoint, so the fields travel as OAuth request parameters built by getParams, not
		// in the URL.
		String serviceURL = "http://api.booksite.example/open/gift_send.php";
		Map map = new HashMap();
		map.put("gid", String.valueOf(gid));
		map.put("to_user_id", to_user_id);
		map.put("book_id", String.valueOf(book_id));
		// Unlike the query-string methods, json is sent as the format value exactly as passed,
		// with no check against "json".
		map.put("format", json);
		// oauthPost always calls the signed access method, so every POST here is signed, including
		// user_regedit below.
		OAuthMessage response = oauthPost(serviceURL, "POST", getParams(map));
		InputStream ins = response.getBodyAsStream();
		return InternetService.readStream(ins);
	}

	public String send_message(int to_user_id, String title,
			String content, int parent_id,String json) throws Exception {
		// The same path as get_message, reached with POST instead of GET.
		String serviceURL = "http://api.booksite.example/open/message.php";
		Map map = new HashMap();
		map.put("to_user_id", String.valueOf(to_user_id));
		map.put("title", title);
		map.put("content", content);
		map.put("parent_id", String.valueOf(parent_id));
		map.put("format", json);
		OAuthMessage response = oauthPost(serviceURL, "POST", getParams(map));
		InputStream ins = response.getBodyAsStream();
		return InternetService.readStream(ins);
	}

	public String user_regedit(String email, String password,String json)
			throws Exception {
		// An https URL, so the email and password parameters go over TLS.
		String serviceURL = "https://api.booksite.example/open/register.php";
		Map map = new HashMap();
		map.put("email", email);
		map.put("password", password);
		map.put("format", json);
		OAuthMessage response = oauthPost(serviceURL, "POST", getParams(map));
		InputStream ins = response.getBodyAsStream();
		return InternetService.readStream(ins);
	}

	public String add_book_rating(int book_id, int score,String json)
			throws Exception {
		// Both ids are converted to strings before they go into the map, as most POST builders
		// here do.
		String serviceURL = "http://api.booksite.example/open/book_rating.php";
		Map map = new HashMap();
		map.put("book_id", String.valueOf(book_id));
		map.put("score", String.valueOf(score));
		map.put("format", json);
		OAuthMessage response = oauthPost(serviceURL, "POST", getParams(map));
		InputStream ins = response.getBodyAsStream();
		return InternetService.readStream(ins);
	}

	public String add_user_favorite(int book_id,String json)
			throws Exception {
		// Posts to the favourite endpoint that get_user_favorite and delete_user_favorite also
		// use.
		String serviceURL = "http://api.booksite.example/open/favorite.php";
		Map map = new HashMap();
		map.put("book_id", book_id);
		map.put("format", json);
		OAuthMessage response = oauthPost(serviceURL, "POST", getParams(map));
		InputStream ins = response.getBodyAsStream();
		return InternetService.readStream(ins);
	}

	public String add_user_book_mark(int book_id,String chapter_id,String json)
			throws Exception {
		// chapter_id is taken as a String and stored as given.
		String serviceURL = "http://api.booksite.example/open/book_mark.php";
		Map map = new HashMap();
		map.put("book_id", String.valueOf(book_id));
		map.put("chapter_id", chapter_id);
		map.put("format", json);
		OAuthMessage response = oauthPost(serviceURL, "POST", getParams(map));
		InputStream ins = response.getBodyAsStream();
		return InternetService.readStream(ins);
	}

	public String add_book_vote(int book_id,String json) throws Exception {
		// Body holds only book_id and format.
		String serviceURL = "http://api.booksite.example/open/book_vote.php";
		Map map = new HashMap();
		map.put("book_id", String.valueOf(book_id));
		map.put("format", json);
		OAuthMessage response = oauthPost(serviceURL, "POST", getParams(map));
		InputStream ins = response.getBodyAsStream();
		return InternetService.readStream(ins);
	}

	public String add_book_comment(int book_id, String comment_id,
			String comment,String json) throws Exception {
		// comment_id is passed as a String, and a null value is placed in the map as null.
		String serviceURL = "http://api.booksite.example/open/book_comments.php";
		Map map = new HashMap();
		map.put("book_id", String.valueOf(book_id));
		map.put("comment_id", comment_id);
		map.put("comment", comment);
		map.put("format", json);
		OAuthMessage response = oauthPost(serviceURL, "POST", getParams(map));
		InputStream ins = response.getBodyAsStream();
		return InternetService.readStream(ins);
	}
	
		/**
		 * 用户登陆
		 * 
		 * @param email
		 *            用户名
		 * @param password
		 *            密码
		 * @return 用户
		 * @throws Exception
		 */
		public Member login(int clientType,String email, String password,String json) throws Exception {
			// client_type is carried in the URL query while the credentials go as POST parameters;
			// no format field is added, and the parser reads the body.
			String serviceURL = "https://api.booksite.example/open/smartphone/login.php?client_type="+clientType;
			Map map = new HashMap();
			map.put("email", email);
			map.put("password", password);
			// HashMap order is not fixed, so the parameter order in the request can differ between
			// runs.
			List parameters = getParams(map);
			OAuthMessage response = oauthPost(serviceURL, "POST", parameters);
			InputStream ins = response.getBodyAsStream();
			// apiPost turns the login response into a Member.
			Member member = apiPost.loginData(ins);
			return member;
		}
		
		/**
		 * 添加评论
		 * 
		 * @param bookId
		 *            bookid
		 * @param comment
		 *            评论内容
		 * @param commentId
		 *            评论id
		 * @return 评论id
		 * @throws Exception
		 */
		public int sendComment(int bookId, String comment, int commentId,String json)
				throws Exception {
			// No format field is added here; the body is read as text and parsed as the returned
			// integer.
			String serviceURL = "http://api.booksite.example/open/smartphone/add_comment.php";
			Map params = new HashMap();
			params.put("comment", comment);
			params.put("book_id", String.valueOf(bookId));
			params.put("comment_id", String.valueOf(commentId));
			List parameters = getParams(params);
			OAuthMessage response = oauthPost(serviceURL, "POST", parameters);
			InputStream inStream = response.getBodyAsStream();
			String ret = InternetService.readStream(inStream);
			// Throws NumberFormatException if the body is empty or not an integer; modifyProfile
			// is the only method that guards against empty text.
			return Integer.valueOf(ret);
		}

		/**
		 * 用户注册
		 * 
		 * @param email
		 *            用户名
		 * @param password
		 *            密码
		 * @return 用户
		 * @throws Exception
		 */
		public Member register(int clientType, String email, String password,String json)
				throws Exception {
			// Same shape as login: client_type in the https URL and credentials as parameters,
			// parsed by apiPost.registerData.
			String serviceURL = "https://api.booksite.example/open/smartphone/register.php?client_type="+clientType;
			Map params = new HashMap();
			params.put("email", email);
			params.put("password", password);
			List parameters = getParams(params);
			OAuthMessage response = oauthPost(serviceURL, "POST", parameters);
			InputStream inStream = response.getBodyAsStream();
			Member member = apiPost.registerData(inStream);
			return member;
		}

		/**
		 * 修改用户信息
		 * 
		 * @param username
		 *            用户名
		 * @param gender
		 *            性别
		 * @param qq
		 *            qq
		 * @param msn
		 *            msn
		 * @param phone
		 *            电话
		 * @throws Exception
		 */
		public int modifyProfile(String username, int gender, String qq,
				String msn, String phone,String json) throws Exception {
			// Posts to the profile endpoint that update_user_info reaches with PUT; here the
			// fields go as parameters without URL-encoding by this class.
			String uri = "http://api.booksite.example/open/profile.php";
			Map params = new HashMap();
			params.put("username", username);
			params.put("gender", String.valueOf(gender));
			params.put("qq", qq);
			params.put("msn", msn);
			params.put("phone", phone);
			List parameters = getParams(params);
			OAuthMessage response = oauthPost(uri, "POST", parameters);
			InputStream inStream = response.getBodyAsStream();
			String ret = InternetService.readStream(inStream);
			// Returns 0 for a null or empty body instead of throwing; any other non-numeric text
			// still makes Integer.valueOf throw.
			return ret != null && !"".equals(ret) ? Integer.valueOf(ret) : 0;
		}
		/**
		 * Copies each Map.Entry into a list, so the entries keep their original key and value
		 * objects and are handed to oauthPost as its parameters collection; an empty map yields an
		 * empty list.
		 */
		private List getParams(Map map) {
			List params = new ArrayList();
			Set entries = map.entrySet();
			Iterator iter = entries.iterator();
			Map.Entry entry = null;
			// Iteration follows the HashMap's internal order, which is not insertion order.
			while (iter.hasNext()) {
				entry = (Map.Entry) iter.next();
				params.add(entry);
			}
			return params;
		}
}
