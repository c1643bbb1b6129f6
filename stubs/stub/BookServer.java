package stub;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.dataformat.xml.XmlMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the book server the app and its client library call (every host they name is
 * mapped to this machine by stubs/hosts). It serves the made-up catalogue in stubs/catalogue.txt
 * on 127.0.0.1:80, and over TLS on 443 with the certificate in stubs/stub.p12 (the tests' JVM trusts it
 * through javax.net.ssl.trustStore), and routes on the request path alone; lists, pages, searches, chapters, covers,
 * download zips and the small per-run state (comments, bookmarks, favourites, votes, ratings,
 * members, the reader's profile and messages) are computed from that data and the request; with
 * format=json a reply carries the same data as JSON. The sign-in services are plain stand-ins: one
 * knows who registered, the OAuth provider issues tokens (each request token counts as authorized,
 * as no person is here to approve it), refuses a signed call whose token it did not issue and an
 * unsigned one for the reader's own records, and takes an email and password only over TLS. The
 * billing stand-in answers unpaid unless a test sets a balance.
 */
public class BookServer {
	static final List<Map<String, String>> books = new ArrayList<>();
	static final Map<Integer, List<String[]>> comments = new LinkedHashMap<>();
	static final Map<Integer, Integer> favorites = new LinkedHashMap<>(); // favourite id -> book
	static final Map<Integer, Integer> bookmarks = new LinkedHashMap<>(); // bookmark id -> chapter (book * 10 + k)
	static final List<Integer> downloads = new ArrayList<>();
	static final Map<String, String[]> members = new LinkedHashMap<>(); // email -> password, name
	static final Map<String, String> profile = new LinkedHashMap<>(); // the signed-in reader's
	static final List<String[]> messages = new ArrayList<>(); // id, from, to, title, content, parent
	static final String[] gifts = { "鲜花", "咖啡", "蛋糕" }; // gift id = index + 1
	static final Set<String> requestTokens = new HashSet<>();
	static final Set<String> accessTokens = new HashSet<>();
	static int balance = 0;
	static int nextId = 1;
	static final Set<String> readers = Set.of("profile.php", "favorite.php", "book_mark.php", "message.php", "download_list.php");
	static HttpServer server;

	/** Starts the server once per JVM; a server already on the port is used as it is. */
	public static synchronized void start() throws IOException {
		if (server != null) {
			return;
		}
		load(new File(System.getProperty("stub.dir", "stubs"), "catalogue.txt"));
		for (String field : "userId=100 username=reader gender=0 qq= msn= phone= address=".split(" ")) {
			profile.put(field.split("=")[0], field.substring(field.indexOf('=') + 1));
		}
		try {
			server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 50);
		} catch (BindException e) {
			return;
		}
		server.createContext("/", BookServer::handle);
		server.start();
		char[] password = "stubpass".toCharArray();
		try (FileInputStream in = new FileInputStream(new File(System.getProperty("stub.dir", "stubs"), "stub.p12"))) {
			KeyStore keys = KeyStore.getInstance("PKCS12");
			keys.load(in, password);
			KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
			factory.init(keys, password);
			SSLContext tls = SSLContext.getInstance("TLS");
			tls.init(factory.getKeyManagers(), null, null);
			HttpsServer secure = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 50);
			secure.setHttpsConfigurator(new HttpsConfigurator(tls));
			secure.createContext("/", BookServer::handle);
			secure.start();
		} catch (Exception e) {
			throw new IOException(e);
		}
	}

	/** Billing is unpaid unless a test gives the member a balance; it goes to the running server. */
	public static void setBalance(int value) throws IOException {
		new java.net.URL("http://127.0.0.1/stub/balance?value=" + value).openStream().close();
	}

	public static void main(String[] args) throws IOException {
		start();
		System.out.println("book server on 127.0.0.1:80");
	}

	static void load(File file) throws IOException {
		List<String> lines = Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
		String[] head = lines.get(0).substring(2).split("\t");
		for (String line : lines.subList(1, lines.size())) {
			String[] cells = line.split("\t");
			Map<String, String> b = new LinkedHashMap<>();
			for (int i = 0; i < head.length; i++) {
				b.put(head[i], cells[i]);
			}
			b.put("score", "0");
			books.add(b);
		}
	}

	static synchronized void handle(HttpExchange ex) throws IOException {
		try {
			Map<String, String> q = params(ex.getRequestURI().getRawQuery());
			q.putAll(params(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
			String path = ex.getRequestURI().getPath();
			String name = path.substring(path.lastIndexOf('/') + 1);
			String token = token(ex, q);
			if (path.equals("/stub/balance")) {
				balance = Integer.parseInt(q.get("value"));
				send(ex, "text/plain", new byte[0]);
			} else if (path.startsWith("/cover/")) {
				send(ex, "image/png", cover(Integer.parseInt(name.replace(".png", ""))));
			} else if (path.startsWith("/download/")) {
				int id = Integer.parseInt(name.replace(".zip", ""));
				downloads.add(id);
				send(ex, "application/zip", zip(book(id)));
			} else if (!issued(token, name) || token == null && readers.contains(name)) {
				ex.sendResponseHeaders(401, -1);
			} else {
				boolean json = "json".equals(q.get("format"));
				String reply = route(ex, name, q);
				if (reply == null) {
					ex.sendResponseHeaders(404, -1);
				} else {
					if (json) {
						reply = new ObjectMapper().writeValueAsString(reply.startsWith("<") ? new XmlMapper().readTree(reply) : reply);
					}
					send(ex, json ? "application/json; charset=utf-8" : "text/xml; charset=utf-8",
							reply.getBytes(StandardCharsets.UTF_8));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			ex.sendResponseHeaders(500, -1);
		}
		ex.close();
	}

	static String route(HttpExchange ex, String name, Map<String, String> q) {
		String host = ex.getRequestHeaders().getFirst("Host");
		String method = ex.getRequestMethod();
		if (name.matches("login.php|register.php") && !(ex instanceof HttpsExchange)) {
			return null;
		}
		switch (name) {
		case "request_token.php": {
			String token = "request" + nextId++;
			requestTokens.add(token);
			return "oauth_token=" + token + "&oauth_token_secret=" + token + "-secret&oauth_callback_confirmed=true";
		}
		case "authorize_mini.php":
			return "oauth_token=" + q.get("oauth_token");
		case "access_token.php": {
			if (token(ex, q) == null) {
				return null;
			}
			String token = "access" + nextId++;
			accessTokens.add(token);
			return "oauth_token=" + token + "&oauth_token_secret=" + token + "-secret";
		}
		case "book_sort_list.php":
		case "get_book_sort_list.php":
			// the hot-books calls (with a category or sizes) read the whole Books record, its list as a field
			return list(byType(q.get("type")), q, q.containsKey("cate_id") || q.containsKey("rec_size"));
		case "book_category_sort_list.php": {
			if (!q.containsKey("cate_id")) {
				return categorys(Integer.parseInt(q.getOrDefault("parent_id", "0")));
			}
			String cate = q.getOrDefault("cate_id", "*");
			List<Map<String, String>> found = select(b -> cate.equals("*") || cate.equals(b.get("cate_id")));
			String sort = q.getOrDefault("sort", "*");
			return list(sort.equals("*") ? found : ordered(found, sort), q, false);
		}
		case "search.php": {
			String word = q.getOrDefault("search_val", "");
			return list(select(b -> !word.isEmpty()
					&& (b.get("title").contains(word) || b.get("author").contains(word))), q, false);
		}
		case "book.php":
			return bookXml(book(Integer.parseInt(q.get("book_id"))), 1);
		case "get_book_other_people_like.php": {
			Map<String, String> of = book(Integer.parseInt(q.get("book_id")));
			List<Map<String, String>> found = byType("hot");
			found.remove(of);
			found.sort(Comparator.comparing(b -> !b.get("cate_id").equals(of.get("cate_id"))));
			return list(found.subList(0, Math.min(found.size(), Integer.parseInt(q.getOrDefault("num", "5")))), q, false);
		}
		case "book_chapters_list.php":
			return chaptersXml(book(Integer.parseInt(q.get("book_id"))), false);
		case "get_book_vip_chapters_list.php":
		case "book_vip_chapters_list.php":
			return chaptersXml(book(Integer.parseInt(q.get("book_id"))), true);
		case "book_chapter_content.php": {
			int id = Integer.parseInt(q.get("chapter_id"));
			Map<String, String> b = book(id / 10);
			return b == null ? null : "<chapter><chapterID>" + id + "</chapterID><title>" + chapterTitle(id)
					+ "</title><content>" + esc(chapterText(b, id)) + "</content></chapter>";
		}
		case "get_book_download_url.php":
			return "http://" + host + "/download/" + Integer.parseInt(q.get("book_id")) + ".zip";
		case "get_book_categorys.php":
		case "book_categorys.php":
			return categorys(Integer.parseInt(q.getOrDefault("parent_id", "0")));
		case "get_book_comments.php":
			return commentsXml(Integer.parseInt(q.get("book_id")));
		case "add_comment.php":
			return "" + addComment(q);
		case "book_comments.php":
			return method.equals("POST") ? "<result><status>1</status><comment_id>" + addComment(q) + "</comment_id></result>"
					: commentsXml(Integer.parseInt(q.get("book_id")));
		case "add_book_mark.php":
			bookmarks.put(nextId++, Integer.parseInt(q.get("chapter_id")));
			return "1";
		case "my_book_mark.php":
			return list(select(b -> bookmarks.values().stream().anyMatch(c -> c / 10 == num(b, "id"))), q, false);
		case "book_mark.php":
			return records("book_mark", bookmarks, method, q, "chapter_id");
		case "favorite.php":
			return records("favorite", favorites, method, q, "book_id");
		case "profile.php":
			if (method.equals("GET")) {
				StringBuilder sb = new StringBuilder("<user>");
				profile.forEach((k, v) -> sb.append('<').append(k).append('>').append(esc(v)).append("</").append(k).append('>'));
				return sb.append("</user>").toString();
			}
			q.keySet().retainAll(profile.keySet());
			q.remove("userId");
			profile.putAll(q);
			// the form post of the smartphone client reads a bare count
			return method.equals("POST") ? "1" : "<result><status>1</status></result>";
		case "message.php": {
			if (method.equals("POST")) {
				messages.add(new String[] { "" + nextId, profile.get("userId"), q.get("to_user_id"), q.get("title"),
						q.get("content"), q.getOrDefault("parent_id", "0") });
				return "<result><status>1</status><msg_id>" + nextId++ + "</msg_id></result>";
			}
			// outbox: what the reader sent; otherwise what was sent to the reader; msg_id picks one
			int from = "outbox".equals(q.get("type")) ? 1 : 2;
			String id = q.getOrDefault("msg_id", "0");
			List<String[]> found = new ArrayList<>();
			for (String[] m : messages) {
				if (m[from].equals(profile.get("userId")) && (id.equals("0") || id.equals(m[0]))) {
					found.add(m);
				}
			}
			StringBuilder sb = new StringBuilder("<messages><total>" + found.size() + "</total>");
			for (String[] m : page(found, q)) {
				sb.append("<message><msg_id>").append(m[0]).append("</msg_id><from_user_id>").append(m[1])
						.append("</from_user_id><to_user_id>").append(m[2]).append("</to_user_id><title>").append(esc(m[3]))
						.append("</title><content>").append(esc(m[4])).append("</content><parent_id>").append(m[5])
						.append("</parent_id></message>");
			}
			return sb.append("</messages>").toString();
		}
		case "gift.php": {
			StringBuilder sb = new StringBuilder("<gifts>");
			for (int g = 0; g < gifts.length; g++) {
				sb.append("<gift><gid>").append(g + 1).append("</gid><name>").append(gifts[g]).append("</name></gift>");
			}
			return sb.append("</gifts>").toString();
		}
		case "gift_send.php": {
			int gid = Integer.parseInt(q.get("gid"));
			boolean known = gid >= 1 && gid <= gifts.length && book(Integer.parseInt(q.get("book_id"))) != null;
			return "<result><status>" + (known ? 1 : 0) + "</status>" + (known ? "<gift>" + gifts[gid - 1] + "</gift>" : "")
					+ "</result>";
		}
		case "download_list.php":
			return list(select(b -> downloads.contains(num(b, "id"))), q, false);
		case "book_vote.php":
			return "<result><status>1</status><voteNum>" + route(ex, "add_vote.php", q) + "</voteNum></result>";
		case "book_rating.php":
			return "<result><status>" + route(ex, "add_rating.php", q) + "</status></result>";
		case "delete_favorite.php":
			return favorites.remove(Integer.parseInt(q.get("f_id"))) == null ? "0" : "1";
		case "add_favorite.php":
			favorites.put(nextId, Integer.parseInt(q.get("book_id")));
			return "" + nextId++;
		case "my_favorite.php":
			return list(select(b -> favorites.containsValue(num(b, "id"))), q, false);
		case "add_vote.php": {
			Map<String, String> b = book(Integer.parseInt(q.get("book_id")));
			b.put("vote", "" + (num(b, "vote") + 1));
			return b.get("vote");
		}
		case "add_rating.php": {
			Map<String, String> b = book(Integer.parseInt(q.get("book_id")));
			b.put("score", q.get("score"));
			return "1";
		}
		case "my_download_list.php":
			return "<books><downloadnum>" + downloads.size() + "</downloadnum>"
					+ items(select(b -> downloads.contains(num(b, "id"))), 1) + "</books>";
		case "my_balance.php":
			return "" + balance;
		case "pay_book.php": {
			Map<String, String> b = book(Integer.parseInt(q.get("book_id")));
			String[] ids = q.get("cha_ids").split(",");
			int cost = num(b, "price") * ids.length;
			if (cost > balance) {
				return "<results><result>余额不足</result><chapters></chapters></results>";
			}
			balance -= cost;
			StringBuilder sb = new StringBuilder("<results><result>购买成功</result><chapters>");
			for (String id : ids) {
				sb.append("<chapter><chapterID>").append(id).append("</chapterID><title>")
						.append(chapterTitle(Integer.parseInt(id))).append("</title></chapter>");
			}
			return sb.append("</chapters></results>").toString();
		}
		case "get_notice.php":
			return "书城新上架了" + books.size() + "本书";
		case "get_iphone_version.php":
			return "1.0";
		case "register.php": {
			String email = q.get("email");
			if (members.containsKey(email)) {
				return "<member></member>";
			}
			members.put(email, new String[] { q.get("password"), email.split("@")[0], "" + nextId++ });
			return memberXml(email);
		}
		case "login.php": {
			String[] m = members.get(q.get("email"));
			return m != null && m[0].equals(q.get("password")) ? memberXml(q.get("email")) : "<member></member>";
		}
		case "edit_profile.php":
			return q.get("username") == null ? "0" : "1";
		default:
			return null;
		}
	}

	static List<Map<String, String>> select(Predicate<Map<String, String>> p) {
		List<Map<String, String>> found = new ArrayList<>();
		for (Map<String, String> b : books) {
			if (p.test(b)) {
				found.add(b);
			}
		}
		return found;
	}

	/** freesort: free books by hits; hot: by hits; pricesort: priced books by price; newupbook, newrecommend as in ordered */
	static List<Map<String, String>> byType(String type) {
		List<Map<String, String>> found = select(b -> !"freesort".equals(type) && !"pricesort".equals(type)
				|| "freesort".equals(type) == (num(b, "price") == 0));
		return ordered(found, "freesort".equals(type) || "hot".equals(type) ? "hit" : "pricesort".equals(type) ? "price" : type);
	}

	/** Highest first by a stat of the catalogue; newupbook by update date, newrecommend by votes. */
	static List<Map<String, String>> ordered(List<Map<String, String>> found, String key) {
		Comparator<Map<String, String>> c = "newupbook".equals(key) ? Comparator.comparing(b -> b.get("utime"))
				: Comparator.comparingInt(b -> num(b, "newrecommend".equals(key) ? "vote" : key));
		found.sort(c.reversed());
		return found;
	}

	/** One page of books by page/pagesize; the page count goes on the list and on every book. */
	static String list(List<Map<String, String>> found, Map<String, String> q, boolean nested) {
		if (nested) {
			return "<books><total>" + found.size() + "</total><books>" + items(found, 1) + "</books></books>";
		}
		int size = Integer.parseInt(q.getOrDefault("pagesize", "30"));
		int pages = Math.max(1, (found.size() + size - 1) / size);
		return "<books><allpage>" + pages + "</allpage><total>" + found.size() + "</total>" + items(page(found, q), pages)
				+ "</books>";
	}

	static <T> List<T> page(List<T> found, Map<String, String> q) {
		int size = Integer.parseInt(q.getOrDefault("pagesize", "30"));
		int from = Math.max(0, Math.min(found.size(), (Integer.parseInt(q.getOrDefault("page", "1")) - 1) * size));
		return found.subList(from, Math.min(found.size(), from + size));
	}

	/** The reader's favourites or bookmarks: POST adds one, DELETE removes f_id, GET lists a page with their ids. */
	static String records(String tag, Map<Integer, Integer> records, String method, Map<String, String> q, String key) {
		if (method.equals("POST")) {
			records.put(nextId, Integer.parseInt(q.get(key)));
			return "<result><status>1</status><f_id>" + nextId++ + "</f_id></result>";
		}
		if (method.equals("DELETE")) {
			return "<result><status>" + (records.remove(Integer.parseInt(q.get("f_id"))) == null ? 0 : 1) + "</status></result>";
		}
		StringBuilder sb = new StringBuilder("<" + tag + "s><total>" + records.size() + "</total>");
		for (int id : page(new ArrayList<>(records.keySet()), q)) {
			int value = records.get(id);
			Map<String, String> b = book(key.equals("book_id") ? value : value / 10);
			sb.append('<').append(tag).append("><f_id>").append(id).append("</f_id><bookID>").append(b.get("id"))
					.append("</bookID><title>").append(esc(b.get("title"))).append("</title>")
					.append(key.equals("book_id") ? "" : "<chapterID>" + value + "</chapterID>").append("</").append(tag).append('>');
		}
		return sb.append("</").append(tag).append("s>").toString();
	}

	static int addComment(Map<String, String> q) {
		int bookId = Integer.parseInt(q.get("book_id"));
		int to = Integer.parseInt(q.getOrDefault("comment_id", "0"));
		int id = nextId++;
		comments.computeIfAbsent(bookId, k -> new ArrayList<>()).add(new String[] { "" + id, "" + to, q.get("comment") });
		return id;
	}

	/** Unsigned, signed with an access token it issued, or a request token it issued swapped once for an access token. */
	static boolean issued(String token, String name) {
		// A signed call is accepted on its oauth_token alone: no oauth_signature, nonce, timestamp
		// or verifier is ever checked. An OAuth 1.0a provider, by contrast, verifies the signature
		// of each signed request and needs the verifier to hand out an access token.
		return token == null || accessTokens.contains(token) || name.equals("access_token.php") && requestTokens.remove(token);
	}

	/** The oauth_token of a signed request (in its form or query, or its Authorization header), or null. */
	static String token(HttpExchange ex, Map<String, String> q) {
		if (q.containsKey("oauth_token")) {
			return q.get("oauth_token");
		}
		String header = ex.getRequestHeaders().getFirst("Authorization");
		Matcher m = Pattern.compile("oauth_token=\"([^\"]*)\"").matcher(header == null ? "" : header);
		return m.find() ? m.group(1) : null;
	}

	static String items(List<Map<String, String>> found, int pages) {
		StringBuilder sb = new StringBuilder();
		for (Map<String, String> b : found) {
			sb.append(bookXml(b, pages));
		}
		return sb.toString();
	}

	static String bookXml(Map<String, String> b, int pages) {
		if (b == null) {
			return "<book></book>";
		}
		String id = b.get("id");
		String desc = num(b, "id") % 5 == 4 ? "" : "<desc>" + esc("《" + b.get("title") + "》是" + b.get("author") + "写的一本书。") + "</desc>";
		// books 1009, 1019, ... have no cover
		String cover = num(b, "id") % 10 == 9 ? "" : "<himageURL>/cover/" + id + ".png</himageURL><bigimage>/cover/" + id + ".png</bigimage>";
		return "<book><bookID>" + id + "</bookID><title>" + esc(b.get("title")) + "</title><author>"
				+ esc(b.get("author")) + "</author>" + cover + "<allPage>" + pages + "</allPage>" + desc + "<utimeWindow>" + b.get("utime")
				+ "</utimeWindow><voteNum>" + b.get("vote") + "</voteNum><score>" + b.get("score") + "</score></book>";
	}

	/**
	 * Chapter ids are the book id and the chapter number: 1001 has 10011, 10012, ... With vip set,
	 * only the chapters to buy: all but the first of a priced book, none of a free one.
	 */
	static String chaptersXml(Map<String, String> b, boolean vip) {
		StringBuilder sb = new StringBuilder("<chapters>");
		int first = !vip ? 1 : num(b, "price") > 0 ? 2 : num(b, "chapters") + 1;
		for (int k = first; k <= num(b, "chapters"); k++) {
			int id = num(b, "id") * 10 + k;
			sb.append("<chapter><chapterID>").append(id).append("</chapterID><title>").append(chapterTitle(id))
					.append("</title></chapter>");
		}
		return sb.append("</chapters>").toString();
	}

	static String chapterTitle(int id) {
		return "第" + id % 10 + "章";
	}

	static String chapterText(Map<String, String> b, int id) {
		StringBuilder sb = new StringBuilder();
		for (int line = 1; line <= 40; line++) {
			sb.append("    《").append(b.get("title")).append("》").append(chapterTitle(id)).append("，第").append(line)
					.append("段。\n");
		}
		return sb.toString();
	}

	static String categorys(int parent) {
		int[][] groups = { { 166, 167, 168, 289, 310, 265, 311, 312, 263, 262, 323, 261, 314, 170, 173, 171 },
				{ 318, 322, 338, 343, 342, 316, 329, 341 }, { 344, 317, 325, 345, 347, 324 }, { 340, 349, 351, 353 },
				{ 350, 319 } };
		StringBuilder sb = new StringBuilder("<categorys>");
		for (int g = 0; g < groups.length; g++) {
			if (parent == 0) {
				sb.append("<category><cateId>").append(g + 1).append("</cateId><parentId>0</parentId><cateName>分类组")
						.append(g + 1).append("</cateName></category>");
			} else if (parent == g + 1) {
				for (int id : groups[g]) {
					sb.append("<category><cateId>").append(id).append("</cateId><parentId>").append(parent)
							.append("</parentId><cateName>分类").append(id).append("</cateName></category>");
				}
			}
		}
		return sb.append("</categorys>").toString();
	}

	static String commentsXml(int bookId) {
		List<String[]> all = comments.getOrDefault(bookId, new ArrayList<>());
		StringBuilder sb = new StringBuilder("<comments>");
		for (String[] c : all) {
			if (!c[1].equals("0")) {
				continue;
			}
			sb.append("<comment><commentId>").append(c[0]).append("</commentId><content>").append(esc(c[2]))
					.append("</content>");
			for (String[] r : all) {
				if (r[1].equals(c[0])) {
					sb.append("<reply><rcontentId>").append(r[0]).append("</rcontentId><rcontent>").append(esc(r[2]))
							.append("</rcontent></reply>");
				}
			}
			sb.append("</comment>");
		}
		return sb.append("</comments>").toString();
	}

	static String memberXml(String email) {
		String[] m = members.get(email);
		return "<member><userId>" + m[2] + "</userId><email>" + esc(email) + "</email><username>" + esc(m[1])
				+ "</username></member>";
	}

	static Map<String, String> book(int id) {
		for (Map<String, String> b : books) {
			if (num(b, "id") == id) {
				return b;
			}
		}
		return null;
	}

	static int num(Map<String, String> b, String key) {
		return Integer.parseInt(b.get(key));
	}

	static byte[] cover(int id) throws IOException {
		BufferedImage img = new BufferedImage(90, 120, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = img.createGraphics();
		g.setColor(Color.getHSBColor((id * 47 % 360) / 360f, 0.6f, 0.8f));
		g.fillRect(0, 0, 90, 120);
		g.dispose();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(img, "png", out);
		return out.toByteArray();
	}

	/** The book's chapters as <chapterId>.txt (GBK) and their titles in list.txt. */
	static byte[] zip(Map<String, String> b) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ZipOutputStream zip = new ZipOutputStream(out);
		StringBuilder titles = new StringBuilder();
		for (int k = 1; k <= num(b, "chapters"); k++) {
			int id = num(b, "id") * 10 + k;
			zip.putNextEntry(new ZipEntry(id + ".txt"));
			zip.write(chapterText(b, id).getBytes("GBK"));
			titles.append(chapterTitle(id)).append('\n');
		}
		zip.putNextEntry(new ZipEntry("list.txt"));
		zip.write(titles.toString().getBytes("GBK"));
		zip.close();
		return out.toByteArray();
	}

	static String esc(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	static Map<String, String> params(String raw) {
		Map<String, String> q = new LinkedHashMap<>();
		if (raw == null || raw.isEmpty()) {
			return q;
		}
		for (String pair : raw.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				q.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
						URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
		return q;
	}

	static void send(HttpExchange ex, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(200, body.length);
		OutputStream os = ex.getResponseBody();
		os.write(body);
		os.close();
	}
}
