/*
 * Client for the e-book service's GET endpoints. Each network method builds a URL from its
 * arguments and fetches the reply through InternetService. It then returns the body as text,
 * parses it as an int, or maps the XML onto com.elletec.domain objects with XStream. Every XML
 * method has a twin ending in Data that takes an already-open stream and applies the same aliases
 * and implicit collections, so the two must be changed together. Each parse uses a fresh,
 * type-restricted XStream from newXStream, network replies are buffered whole by toReadInput
 * before parsing, and no state is kept between calls.
 */
package com.elletec.openAPI.impl;

import com.elletec.domain.Book;
import com.elletec.domain.Books;
import com.elletec.domain.Category;
import com.elletec.domain.Categorys;
import com.elletec.domain.Chapter;
import com.elletec.domain.Chapters;
import com.elletec.domain.Comment;
import com.elletec.domain.Comments;
import com.elletec.domain.Reply;
import com.elletec.domain.Results;
import com.elletec.openAPI.ElletecOpenAPIGet;
import com.elletec.util.InternetService;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.security.NoTypePermission;
import com.thoughtworks.xstream.security.NullPermission;
import com.thoughtworks.xstream.security.PrimitiveTypePermission;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 接口基于get
 * 
 */
public class ElletecOpenAPIGetImpl implements ElletecOpenAPIGet {

	/**
	 * 下载电子书
	 * 
	 * @return
	 * @throws Exception
	 */
	public String downloadBook(int bookid) throws Exception {
		// The reply body is returned as readStream produced it, with no XML parsing.
		String uri = "http://www2.ebook.example/smartphone/get_book_download_url.php?book_id="+bookid;
		InputStream inStream = InternetService.get(uri);
		return InternetService.readStream(inStream);
	}
	
	/**
	 * 电子书资料
	 * 
	 * @return
	 * @throws Exception
	 */
	public Book getBookInfo(int bookId) throws Exception{
		String uri = "http://www2.ebook.example/smartphone/book.php?book_id="+bookId;
		// toReadInput has already read the whole reply into memory, so any XStream error below is
		// raised after the request has finished.
		Reader readInput = toReadInput(uri);
		XStream xStream = newXStream();
		// Without this alias XStream would try to resolve the root element name as a class; with
		// it, a <book> root produces a Book.
		xStream.alias("book", Book.class);
		Book book = (Book) xStream.fromXML(readInput);
		return book;
	}
	
	/**
	 * 电子书资料
	 * 
	 * @return
	 * @throws Exception
	 */
	public Book getBookInfoData(InputStream inStream) throws Exception{
		// The caller supplies and keeps ownership of the stream: it is decoded as UTF-8 and not
		// closed here, and the mapping must stay identical to getBookInfo so both paths accept the
		// same XML.
		Reader readInput = new InputStreamReader(inStream,"utf-8");
		XStream xStream = newXStream();
		xStream.alias("book", Book.class);
		Book book = (Book) xStream.fromXML(readInput);
		return book;
	}
	
	/**
	 * 查询其他用户喜爱的书籍 
	 * 
	 * @return
	 * @throws Exception
	 */
	public List<Book> getBookByNum(int bookId ,int num) throws Exception{
		String uri = "http://api.ebook.example/open/smartphone/get_book_other_people_like.php?book_id="+bookId+"&num="+num;
		Reader readInput = toReadInput(uri);
		XStream xStream = newXStream();
		xStream.alias("books", Books.class);
		xStream.alias("book", Book.class);
		// Declares the books field of Books as an implicit collection, so <book> elements sitting
		// directly under <books> with no wrapping element are gathered into that list, which
		// getBooks then returns.
		xStream.addImplicitCollection(Books.class, "books");
		Books books = (Books) xStream.fromXML(readInput);
		return books.getBooks();
	}
	
	/**
	 * 查询其他用户喜爱的书籍 
	 * 
	 * @return
	 * @throws Exception
	 */
	public List<Book> getBookByNumData(InputStream inStream) throws Exception{
		// Same mapping as getBookByNum, applied to a caller-provided stream read as UTF-8.
		Reader readInput = new InputStreamReader(inStream,"utf-8");
		XStream xStream = newXStream();
		xStream.alias("books", Books.class);
		xStream.alias("book", Book.class);
		xStream.addImplicitCollection(Books.class, "books");
		Books books = (Books) xStream.fromXML(readInput);
		return books.getBooks();
	}
	
	/**
	 * 分类数据  
	 * 
	 * @return
	 * @throws Exception
	 */
	public List<Book> getBooksByCategary(int categoryId ,String sort , int page , int pagesize) throws Exception{
		// Values are appended to the query as given; for example categoryId 5, sort "x", page 1
		// and pagesize 20 yield cate_id=5&sort=x&page=1&pagesize=20.
		String uri = "http://api.ebook.example/open/book_category_sort_list.php?cate_id="+categoryId+"&sort="+sort+"&page="+page+"&pagesize="+pagesize;
		Reader readInput = toReadInput(uri);
		XStream xStream = newXStream();
		xStream.alias("books", Books.class);
		xStream.alias("book", Book.class);
		xStream.addImplicitCollection(Books.class, "books");
		// Also treats categoryName inside each Book as an implicit collection, so repeated entries
		// within a <book> are collected without a wrapper element.
		xStream.addImplicitCollection(Book.class, "categoryName");
		Books books = (Books) xStream.fromXML(readInput);
		List<Book> listBook = books.getBooks();
		return listBook;
	}
	
	/**
	 * 分类数据  
	 * 
	 * @return
	 * @throws Exception
	 */
	public List<Book> getBooksByCategaryData(InputStream inStream) throws Exception{
		Reader readInput = new InputStreamReader(inStream,"utf-8");
		XStream xStream = newXStream();
		xStream.alias("books", Books.class);
		xStream.alias("book", Book.class);
		xStream.addImplicitCollection(Books.class, "books");
		xStream.addImplicitCollection(Book.class, "categoryName");
		Books books = (Books) xStream.fromXML(readInput);
		List<Book> listBook = books.getBooks();
		return listBook;
	}

	/**
	 * 获取所有分类  
	 * 
	 * @return
	 * @throws Exception
	 */
	public List<Category> getAllCategory(int parentId) throws Exception{
		String uri = "http://www2.ebook.example/smartphone/get_book_categorys.php?parent_id="+parentId;
		Reader readInput = toReadInput(uri);
		XStream xStream = newXStream();
		xStream.alias("categorys", Categorys.class);
		xStream.alias("category", Category.class);
		// Category replies follow the book-list pattern: <category> children directly under
		// <categorys> fill the categorys field of Categorys.
		xStream.addImplicitCollection(Categorys.class, "categorys");
		Categorys categorys = (Categorys) xStream.fromXML(readInput);
		return categorys.getCategorys();
	}	
	
	/**
	 * 获取所有分类  
	 * 
	 * @return
	 * @throws Exception
	 */
	public List<Category> getAllCategoryData(InputStream inStream) throws Exception{
		Reader readInput = new InputStreamReader(inStream,"utf-8");
		XStream xStream = newXStream();
		xStream.alias("categorys", Categorys.class);
		xStream.alias("category", Category.class);
		xStream.addImplicitCollection(Categorys.class, "categorys");
		Categorys categorys = (Categorys) xStream.fromXML(readInput);
		return categorys.getCategorys();
	}	
	
	/**
	 * Returns a reader over an in-memory copy of the reply. The body string is encoded to UTF-8
	 * bytes and read back as UTF-8, so the characters handed to XStream match the string
	 * readStream produced.
	 */
	private InputStreamReader toReadInput(String uri) throws Exception {
		// read whole, so the connection is closed before the reply is parsed
		InputStream inStream = new ByteArrayInputStream(InternetService.readStream(InternetService.get(uri)).getBytes("utf-8"));
		InputStreamReader readInput = new InputStreamReader(inStream,"utf-8");
		return readInput;
	}
	
	/**
	 * Builds a new XStream with an allow-list of types, so XML naming any other class is refused
	 * during fromXML instead of being instantiated.
	 */
	private static XStream newXStream() {
		XStream xStream = new XStream();
		// NONE clears every permission, so it has to be added before the allowances that follow;
		// added later it would erase them.
		xStream.addPermission(NoTypePermission.NONE);
		xStream.addPermission(NullPermission.NULL);
		xStream.addPermission(PrimitiveTypePermission.PRIMITIVES);
		// Besides null and primitives, only String, Date, any Collection or Map implementation,
		// and the domain classes may be created.
		xStream.allowTypes(new Class[] { String.class, Date.class });
		xStream.allowTypeHierarchy(Collection.class);
		xStream.allowTypeHierarchy(Map.class);
		// A single asterisk in XStream wildcards does not cross a dot, so this admits classes
		// directly in com.elletec.domain but not in its subpackages.
		xStream.allowTypesByWildcard(new String[] { "com.elletec.domain.*" });
		return xStream;
	}
	
	/**
	 * 获取电子书列表  新书推荐 热门推荐  畅销书籍
	 * 
	 * @return
	 * @throws Exception
	 */
	public List<Book> getBookListByType(String type ,int page , int pagesize) throws Exception{
		// Same parsing as getBooksByCategary, but the list is selected by the type string instead
		// of a category id.
		String uri = "http://api.ebook.example/open/book_sort_list.php?type="+type+"&page="+page+"&pagesize="+pagesize;
		Reader readInput = toReadInput(uri);
		XStream xStream = newXStream();
		xStream.alias("books", Books.class);
		xStream.alias("book", Book.class);
		xStream.addImplicitCollection(Books.class, "books");
		xStream.addImplicitCollection(Book.class, "categoryName");
		Books books = (Books) xStream.fromXML(readInput);
		return books.getBooks();
	}
	
	/**
	 * 获取电子书列表  新书推荐 热门推荐  畅销书籍
	 * 
	 * @return
	 * @throws Exception
	 */
	public List<Book> getBookListByTypeData(InputStream inStream) throws Exception{
		Reader readInput = new InputStreamReader(inStream,"utf-8");
		XStream xStream = newXStream();
		xStream.alias("books", Books.class);
		xStream.alias("book", Book.class);
		xStream.addImplicitCollection(Books.class, "books");
		xStream.addImplicitCollection(Book.class, "categoryName");
		Books books = (Books) xStream.fromXML(readInput);
		return books.getBooks();
	}
	
	/**
	 * 获取电子书章节列表
	 * 
	 * @return
	 * @throws Exception
	 */
	public List<Chapter> getChapter(int bookId) throws Exception{
		// Fetches one book's chapter list; the returned list holds Chapter objects in the order
		// the reply lists them.
		String uri = "http://api.ebook.example/open/book_chapters_list.php?book_id="+bookId;
		Reader readInput = toReadInput(uri);
		XStream xStream = newXStream();
		xStream.alias("chapters", Chapters.class);
		xStream.alias("chapter", Chapter.class);
		// The implicit collection is bound to the field named Chapters, so the field in the
		// Chapters class must carry exactly this name, since XStream field names are
		// case-sensitive.
		xStream.addImplicitCollection(Chapters.class, "Chapters");
		Chapters chapters = (Chapters) xStream.fromXML(readInput);
		return chapters.getChapters();
	}
	
	/**
	 * 获取电子书章节列表
	 * 
	 * @return
	 * @throws Exception
	 */
	public List<Chapter> getChapterData(InputStream inStream) throws Exception{
		Reader readInput = new InputStreamReader(inStream,"utf-8");
		XStream xStream = newXStream();
		xStream.alias("chapters", Chapters.class);
		xStream.alias("chapter", Chapter.class);
		xStream.addImplicitCollection(Chapters.class, "Chapters");
		Chapters chapters = (Chapters) xStream.fromXML(readInput);
		return chapters.getChapters();
	}
	
	/**
	 * 根据章节ID获取内容
	 * 
	 * @return
	 * @throws Exception
	 */
	public String getChapterContent(int chapterId) throws Exception{
		String uri = "http://api.ebook.example/open/book_chapter_content.php?chapter_id="+chapterId;
		Reader readInput = toReadInput(uri);
		XStream xStream = newXStream();
		xStream.alias("chapter", Chapter.class);
		Chapter chapter = (Chapter) xStream.fromXML(readInput);
		// Only the content field of the parsed chapter is returned; the other Chapter fields from
		// the reply are dropped.
		return chapter.getContent();
	}
	
	/**
	 * 根据章节ID获取内容
	 * 
	 * @return
	 * @throws Exception
	 */
	public String getChapterContentData(InputStream inStream) throws Exception{
		Reader readInput = new InputStreamReader(inStream,"utf-8");
		XStream xStream = newXStream();
		xStream.alias("chapter", Chapter.class);
		Chapter chapter = (Chapter) xStream.fromXML(readInput);
		return chapter.getContent();
	}
	
	/**
	 * 获取所有评论
	 * 
	 * @return
	 * @throws Exception
	 */
	public Comments getComment(int bookId, int page, int pagesize) throws Exception{
		String uri = "http://api.ebook.example/open/smartphone/get_book_comments.php?book_id="+bookId+"&page="+page+"&pagesize="+pagesize;
		Reader readInput = toReadInput(uri);
		XStream xStream = newXStream();
		xStream.alias("comments", Comments.class);
		xStream.alias("comment", Comment.class);
		xStream.alias("reply", Reply.class);
		xStream.addImplicitCollection(Comments.class, "comments");
		// Replies nested in a comment are gathered into its replys field, so the result is the
		// whole tree: Comments holding Comment objects, each holding its Reply objects.
		xStream.addImplicitCollection(Comment.class, "replys");
		Comments comments = (Comments) xStream.fromXML(readInput);
		return comments;
	}
	
	/**
	 * 获取所有评论
	 * 
	 * @return
	 * @throws Exception
	 */
	public Comments getCommentData(InputStream inStream) throws Exception{
		Reader readInput = new InputStreamReader(inStream,"utf-8");
		XStream xStream = newXStream();
		xStream.alias("comments", Comments.class);
		xStream.alias("comment", Comment.class);
		xStream.alias("reply", Reply.class);
		xStream.addImplicitCollection(Comments.class, "comments");
		xStream.addImplicitCollection(Comment.class, "replys");
		Comments comments = (Comments) xStream.fromXML(readInput);
		return comments;
	}
	
	/**
	 * 获取我的书签
	 * 
	 * @return
	 * @throws Exception
	 */
	public List<Book> getBookMark(int page, int pagesize) throws Exception{
		// Bookmarks come back as a book list and use the same mapping as the category list,
		// including the categoryName collection.
		String uri = "http://api.ebook.example/open/smartphone/my_book_mark.php?page="+page+"&pagesize="+pagesize;
		Reader readInput = toReadInput(uri);
		XStream xStream = newXStream();
		xStream.alias("books", Books.class);
		xStream.alias("book", Book.class);
		xStream.addImplicitCollection(Books.class, "books");
		xStream.addImplicitCollection(Book.class, "categoryName");
		Books books = (Books) xStream.fromXML(readInput);
		return books.getBooks();
	}
	
	/**
	 * 获取我的书签
	 * 
	 * @return
	 * @throws Exception
	 */
	public List<Book> getBookMarkData(InputStream inStream) throws Exception{
		Reader readInput = new InputStreamReader(inStream,"utf-8");
		XStream xStream = newXStream();
		xStream.alias("books", Books.class);
		xStream.alias("book", Book.class);
		xStream.addImplicitCollection(Books.class, "books");
		xStream.addImplicitCollection(Book.class, "categoryName");
		Books books = (Books) xStream.fromXML(readInput);
		return books.getBooks();
	}
	
	/**
	 * 新增书签
	 * 
	 * @return
	 * @throws Exception
	 */
	public int addBookMark(int bookId, int chapterId) throws Exception{
		// The endpoint answers with a bare number, and Integer.valueOf turns a body such as "1"
		// into 1; a non-numeric body throws NumberFormatException out of this method.
		String uri = "http://api.ebook.example/open/smartphone/add_book_mark.php?book_id="+bookId+"&chapter_id="+chapterId;
		InputStream inStream = InternetService.get(uri);
		String ret = InternetService.readStream(inStream);
		return Integer.valueOf(ret);
	}
		
	/**
	 * 获取收藏的书籍
	 * 
	 * @return
	 * @throws Exception
	 */
	public List<Book> getFavoriteBook(int page, int pagesize) throws Exception{
		String uri = "http://api.ebook.example/open/smartphone/my_favorite.php?page="+page+"&pagesize="+pagesize;
		Reader readInput = toReadInput(uri);
		XStream xStream = newXStream();
		xStream.alias("books", Books.class);
		xStream.alias("book", Book.class);
		xStream.addImplicitCollection(Books.class, "books");
		xStream.addImplicitCollection(Book.class, "categoryName");
		Books books = (Books) xStream.fromXML(readInput);
		return books.getBooks();
	}
	
	/**
	 * 获取收藏的书籍
	 * 
	 * @return
	 * @throws Exception
	 */
	public List<Book> getFavoriteBookData(InputStream inStream) throws Exception{
		Reader readInput = new InputStreamReader(inStream,"utf-8");
		XStream xStream = newXStream();
		xStream.alias("books", Books.class);
		xStream.alias("book", Book.class);
		xStream.addImplicitCollection(Books.class, "books");
		xStream.addImplicitCollection(Book.class, "categoryName");
		Books books = (Books) xStream.fromXML(readInput);
		return books.getBooks();
	}
	
	/**
	 * 添加收藏书籍
	 * 
	 * @return
	 * @throws Exception
	 */
	public int addFavoriteBook(int bookId) throws Exception{
		String uri = "http://api.ebook.example/open/smartphone/add_favorite.php?book_id="+bookId;
		InputStream inStream = InternetService.get(uri);
		// Same numeric-reply handling as addBookMark, done in one expression.
		return Integer.valueOf(InternetService.readStream(inStream));
	}	
	
	/**
	 * 删除收藏书籍
	 * 
	 * @return
	 * @throws Exception
	 */
	public int deleteFavorite(int favoriteId) throws Exception{
		// Takes a favorite record id, sent as f_id, rather than a book id.
		String uri = "http://api.ebook.example/open/smartphone/delete_favorite.php?f_id="+favoriteId;
		InputStream inStream = InternetService.get(uri);
		String ret = InternetService.readStream(inStream);
		return Integer.valueOf(ret);
	}
	
	/**
	 * 增加投票
	 * 
	 * @return
	 * @throws Exception
	 */
	public int addVote(int bookId) throws Exception{
		// Registers the vote with a GET request and returns the numeric reply body.
		String uri = "http://api.ebook.example/open/smartphone/add_vote.php?book_id="+bookId;
		InputStream inStream = InternetService.get(uri);
		String ret = InternetService.readStream(inStream);
		return Integer.valueOf(ret);
	}
	
	/**
	 * 我的下载列表
	 * 
	 * @return
	 * @throws Exception
	 */
	public List<Books> getDownloadList() throws Exception{
		String uri = "http://api.ebook.example/open/smartphone/my_download_list.php";
		Reader readInput = toReadInput(uri);
		XStream xStream = newXStream();
		xStream.alias("books", Books.class);
		xStream.alias("book", Book.class);
		xStream.addImplicitCollection(Books.class, "books");
		xStream.addImplicitCollection(Book.class, "categoryName");
		Books books = (Books) xStream.fromXML(readInput);
		// The download count from the reply is printed to standard output and not returned; only
		// the book list reaches the caller.
		System.out.println(books.getDownloadnum());
		return books.getBooks();
	}	
	
	/**
	 * 我的下载列表
	 * 
	 * @return
	 * @throws Exception
	 */
	public List<Books> getDownloadListData(InputStream inStream) throws Exception{
		Reader readInput = new InputStreamReader(inStream,"utf-8");
		XStream xStream = newXStream();
		xStream.alias("books", Books.class);
		xStream.alias("book", Book.class);
		xStream.addImplicitCollection(Books.class, "books");
		xStream.addImplicitCollection(Book.class, "categoryName");
		Books books = (Books) xStream.fromXML(readInput);
		System.out.println(books.getDownloadnum());
		return books.getBooks();
	}	
	
	/**
	 * 热门书籍
	 * 
	 * @return
	 * @throws Exception
	 */
	public Books getHotBoooks(String type , int recomment , int newbook) throws Exception{
		// Builds the same endpoint as getBookListByType but with a fixed cate_id and no paging
		// parameters.
		String uri = "http://api.ebook.example/open/book_sort_list.php?type="+type+"&cate_id=173";
		Reader readInput = toReadInput(uri);
		XStream xStream = newXStream();
		xStream.alias("books", Books.class);
		xStream.alias("book", Book.class);
		// No implicit collection is registered here, so the reply is mapped onto Books by field
		// names, and the whole Books object is returned rather than just its list.
		Books books = (Books) xStream.fromXML(readInput);
		return books;
	}	
	
	/**
	 * 热门书籍
	 * 
	 * @return
	 * @throws Exception
	 */
	public Books getHotBoooksData(InputStream inStream) throws Exception{
		Reader readInput = new InputStreamReader(inStream,"utf-8");
		XStream xStream = newXStream();
		xStream.alias("books", Books.class);
		xStream.alias("book", Book.class);
		Books books = (Books) xStream.fromXML(readInput);
		return books;
	}	
	
	/**
	 * 增加评分
	 * 
	 * @return
	 * @throws Exception
	 */
	public int randBook(int score , int bookId) throws Exception{
		// Score comes first in the signature but book_id comes first in the query: randBook(4, 10)
		// requests book_id=10&score=4.
		String uri = "http://api.ebook.example/open/smartphone/add_rating.php?book_id="+bookId+"&score="+score;
		InputStream inStream = InternetService.get(uri);
		String ret = InternetService.readStream(inStream);
		return Integer.valueOf(ret);
	}
	
	/**
	 * 获取用户积分存款
	 * 
	 * @return
	 * @throws Exception
	 */
	public String getMemberBalance(String key) throws Exception{
		// The reply body is returned as the balance text, with no conversion to a number.
		String uri = "http://api.ebook.example/open/smartphone/my_balance.php?key=YOUR_API_KEY";
		InputStream inStream = InternetService.get(uri);
		String balance = InternetService.readStream(inStream);
		return balance;
	}
	
	/**
	 * 获取需要购买章节的列表
	 * 
	 * @return
	 * @throws Exception
	 */
	public List<Chapter> getBuyChapterList(int bookID , String key) throws Exception{
		// Parses this chapter list exactly like getChapter, through the same Chapters mapping.
		String uri = "http://api.ebook.example/open/smartphone/get_book_vip_chapters_list.php?book_id="+bookID+"&key=YOUR_API_KEY";
		Reader readInput = toReadInput(uri);
		XStream xStream = newXStream();
		xStream.alias("chapters", Chapters.class);
		xStream.alias("chapter", Chapter.class);
		xStream.addImplicitCollection(Chapters.class, "Chapters");
		Chapters chapters = (Chapters) xStream.fromXML(readInput);
		return chapters.getChapters();
	}
	
	/**
	 * 获取需要购买章节的列表
	 * 
	 * @return
	 * @throws Exception
	 */
	public List<Chapter> getBuyChapterListData(InputStream inStream) throws Exception{
		Reader readInput = new InputStreamReader(inStream,"utf-8");
		XStream xStream = newXStream();
		xStream.alias("chapters", Chapters.class);
		xStream.alias("chapter", Chapter.class);
		xStream.addImplicitCollection(Chapters.class, "Chapters");
		Chapters chapters = (Chapters) xStream.fromXML(readInput);
		return chapters.getChapters();
	}
	
	/**
	 * 余额购买章节
	 * 
	 * @return
	 * @throws Exception
	 */
	public List<Chapter> payChapterList(int bookId ,String key , String ... chapterIds) throws Exception{
		// Joins the chapter ids with commas for cha_ids: ids "12" and "15" give "12,15," and the
		// trailing comma is then removed, leaving "12,15".
		StringBuilder chaIds = new StringBuilder();
		for (String chaId : chapterIds) {
			chaIds.append(chaId).append(',');
		}
		// At least one id is required; with none the builder is empty and deleteCharAt(-1) throws
		// StringIndexOutOfBoundsException before any request is made.
		chaIds.deleteCharAt(chaIds.length()-1);
		String uri = "http://api.ebook.example/open/smartphone/pay_book.php?book_id="+bookId+"&cha_ids="+chaIds.toString()+"&key=YOUR_API_KEY";
		Reader readInput = toReadInput(uri);
		XStream xStream = newXStream();
		xStream.alias("results", Results.class);
		xStream.alias("chapter", Chapter.class);
		// The reply has a <results> root whose result value is printed to standard output, while
		// the chapters it carries are returned.
		Results results = (Results) xStream.fromXML(readInput);
		System.out.println(results.getResult());
		return results.getChapters();
	}
	
	/**
	 * 余额购买章节
	 * 
	 * @return
	 * @throws Exception
	 */
	public List<Chapter> payChapterListData(InputStream inStream) throws Exception{
		Reader readInput = new InputStreamReader(inStream,"utf-8");
		XStream xStream = newXStream();
		xStream.alias("results", Results.class);
		xStream.alias("chapter", Chapter.class);
		Results results = (Results) xStream.fromXML(readInput);
		System.out.println(results.getResult());
		return results.getChapters();
	}
	
	/**
	 * 通知公告
	 * 
	 * @return
	 * @throws Exception
	 */
	public String getNotic() throws Exception{
		// The notice body is returned as plain text with no parsing.
		String uri = "http://api.ebook.example/open/smartphone/get_notice.php";
		InputStream inStream = InternetService.get(uri);
		return InternetService.readStream(inStream);
	}
	
	/**
	 * 获取当前客户端版本号
	 * 
	 * @return
	 * @throws Exception
	 */
	public String getCurrentIphoneVersion() throws Exception{
		// Returns the reply body as plain text; comparing it with the running client is left to
		// the caller.
		String uri = "http://api.ebook.example/open/smartphone/get_iphone_version.php";
		InputStream inStream = InternetService.get(uri);
		return InternetService.readStream(inStream);
	}
}
