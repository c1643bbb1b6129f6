package com.elletec.openAPI;

import com.elletec.domain.Book;
import com.elletec.domain.Books;
import com.elletec.domain.Category;
import com.elletec.domain.Chapter;
import com.elletec.domain.Comments;

import java.io.InputStream;
import java.util.List;

/**
 * 接口基于get
 * 
 */
public interface ElletecOpenAPIGet {

	/**
	 * 下载电子书
	 * 
	 * @return
	 * @throws Exception
	 */
	public String downloadBook(int bookId) throws Exception;
	
	/**
	 * 电子书资料
	 * 
	 * @return
	 * @throws Exception
	 */
	public Book getBookInfo(int bookId) throws Exception;
	
	/**
	 * 电子书资料
	 * 
	 * @return
	 * @throws Exception
	 */
	public Book getBookInfoData(InputStream inStream) throws Exception;
	
	/**
	 * 查询其他用户喜爱的书籍 
	 * 
	 * @return
	 * @throws Exception
	 */
	public List<Book> getBookByNum(int bookId ,int num) throws Exception;
	
	/**
	 * 查询其他用户喜爱的书籍 
	 * 
	 * @return
	 * @throws Exception
	 */
	public List<Book> getBookByNumData(InputStream inStream) throws Exception;
	
	/**
	 * 分类数据  
	 * 
	 * @return
	 * @throws Exception
	 */
	public List<Book> getBooksByCategary(int categoryId ,String sort , int page , int pagesize) throws Exception;
	
	/**
	 * 分类数据  
	 * 
	 * @return
	 * @throws Exception
	 */
	public List<Book> getBooksByCategaryData(InputStream inStream) throws Exception;
	
	/**
	 * 获取所有分类  
	 * 
	 * @return
	 * @throws Exception
	 */
	public List<Category> getAllCategory(int parentId) throws Exception;
	
	/**
	 * 获取所有分类  
	 * 
	 * @return
	 * @throws Exception
	 */
	public List<Category> getAllCategoryData(InputStream inStream) throws Exception;
	
	/**
	 * 获取电子书列表  新书推荐 热门推荐  畅销书籍
	 * 
	 * @return
	 * @throws Exception
	 */
	public List<Book> getBookListByType(String type ,int page , int pagesize) throws Exception;
	
	/**
	 * 获取电子书列表  新书推荐 热门推荐  畅销书籍
	 * 
	 * @return
	 * @throws Exception
	 */
	public List<Book> getBookListByTypeData(InputStream inStream) throws Exception;
	
	/**
	 * 获取电子书章节列表
	 * 
	 * @return
	 * @throws Exception
	 */
	public List<Chapter> getChapter(int bookId) throws Exception;
	
	/**
	 * 获取电子书章节列表
	 * 
	 * @return
	 * @throws Exception
	 */
	public List<Chapter> getChapterData(InputStream inStream) throws Exception;
	
	/**
	 * 根据章节ID获取内容
	 * 
	 * @return
	 * @throws Exception
	 */
	public String getChapterContent(int chapterId) throws Exception;
	
	/**
	 * 根据章节ID获取内容
	 * 
	 * @return
	 * @throws Exception
	 */
	public String getChapterContentData(InputStream inStream) throws Exception;

	/**
	 * 获取所有评论
	 * 
	 * @return
	 * @throws Exception
	 */
	public Comments getComment(int bookId, int page, int pagesize) throws Exception;
	
	/**
	 * 获取所有评论
	 * 
	 * @return
	 * @throws Exception
	 */
	public Comments getCommentData(InputStream inStream) throws Exception;
	
	/**
	 * 获取我的书签
	 * 
	 * @return
	 * @throws Exception
	 */
	public List<Book> getBookMark(int page, int pagesize) throws Exception;
	
	/**
	 * 获取我的书签
	 * 
	 * @return
	 * @throws Exception
	 */
	public List<Book> getBookMarkData(InputStream inStream) throws Exception;
	
	/**
	 * 新增书签
	 * 
	 * @return
	 * @throws Exception
	 */
	public int addBookMark(int bookId, int chapterId) throws Exception;
		
	/**
	 * 获取收藏的书籍
	 * 
	 * @return
	 * @throws Exception
	 */
	public List<Book> getFavoriteBook(int page, int pagesize) throws Exception;
	
	/**
	 * 获取收藏的书籍
	 * 
	 * @return
	 * @throws Exception
	 */
	public List<Book> getFavoriteBookData(InputStream inStream) throws Exception;
	
	/**
	 * 添加收藏书籍
	 * 
	 * @return
	 * @throws Exception
	 */
	public int addFavoriteBook(int bookId) throws Exception;
	
	/**
	 * 删除收藏书籍
	 * 
	 * @return
	 * @throws Exception
	 */
	public int deleteFavorite(int favoriteId) throws Exception;
	
	/**
	 * 增加投票
	 * 
	 * @return
	 * @throws Exception
	 */
	public int addVote(int bookId) throws Exception;
	
	/**
	 * 我的下载列表
	 * 
	 * @return
	 * @throws Exception
	 */
	public List<Books> getDownloadList() throws Exception;
	
	/**
	 * 我的下载列表
	 * 
	 * @return
	 * @throws Exception
	 */
	public List<Books> getDownloadListData(InputStream inStream) throws Exception;
	
	/**
	 * 热门书籍
	 * 
	 * @return
	 * @throws Exception
	 */
	public Books getHotBoooks(String type , int recomment , int newbook) throws Exception;
	
	/**
	 * 热门书籍
	 * 
	 * @return
	 * @throws Exception
	 */
	public Books getHotBoooksData(InputStream inStream) throws Exception;
	
	/**
	 * 增加评分
	 * 
	 * @return
	 * @throws Exception
	 */
	public int randBook(int score , int bookId) throws Exception;
	
	/**
	 * 获取用户积分存款
	 * 
	 * @return
	 * @throws Exception
	 */
	public String getMemberBalance(String key) throws Exception;
	
	/**
	 * 获取需要购买章节的列表
	 * 
	 * @return
	 * @throws Exception
	 */
	public List<Chapter> getBuyChapterList(int bookID , String key) throws Exception;
	
	/**
	 * 获取需要购买章节的列表
	 * 
	 * @return
	 * @throws Exception
	 */
	public List<Chapter> getBuyChapterListData(InputStream inStream) throws Exception;
	
	/**
	 * 余额购买章节
	 * 
	 * @return
	 * @throws Exception
	 */
	public List<Chapter> payChapterList(int bookId ,String key , String ... chapterIds) throws Exception;
	
	/**
	 * 余额购买章节
	 * 
	 * @return
	 * @throws Exception
	 */
	public List<Chapter> payChapterListData(InputStream inStream) throws Exception;
	
	/**
	 * 通知公告
	 * 
	 * @return
	 * @throws Exception
	 */
	public String getNotic() throws Exception;
	
	/**
	 * 获取当前客户端版本号
	 * 
	 * @return
	 * @throws Exception
	 */
	public String getCurrentIphoneVersion() throws Exception;
}
