/*
 * Builds each server endpoint address as a string constant, most by appending a script path to the
 * shared WEBSITE base, so moving the service mostly means changing that one base. Later constants
 * reuse earlier ones, which ties them to declaration order, and several names resolve to the same
 * address.
 */
package com.elletec.util;

public class BaseUrl {
	  
	/**
	 * Ends with a slash, so each path appended below must not start with one; for example WEBSITE
	 * plus register.php yields the base followed directly by register.php.
	 */
	public static final String WEBSITE ="http://api.bookreader.example/open/";
	  
	public static final String user_regedit = WEBSITE + "register.php"; 
	public static final String get_user_info = WEBSITE + "profile.php";  
	public static final String get_message = WEBSITE + "message.php"; 
	/**
	 * Same address as get_message; the constant alone does not tell the two operations apart, so
	 * whatever distinguishes sending from fetching lies with the caller.
	 */
	public static final String send_message = WEBSITE + "message.php"; 
	public static final String get_gift_list = WEBSITE + "gift.php"; 
	public static final String send_gift = WEBSITE + "gift_send.php"; 


	// 全站类别
	public static final String get_book_category =WEBSITE+"book_categorys.php";

	// 列表
	public static final String get_book_category_sort_list =WEBSITE+"book_category_sort_list.php";
   	/**
   	 * Matches get_user_info, just as the book_mark, favorite and book_comments groups below each
   	 * share one address per group.
   	 */
   	public static final String update_user_info = WEBSITE + "profile.php"; 
   	
   	// 书籍信息
   	public static final String get_book_info =WEBSITE+"book.php";
    // 章节列表
   	 public static final String get_book_chapters_list =WEBSITE+"book_chapters_list.php";  	
   	// 正文
   	public static final String get_book_chapter_content =WEBSITE+"book_chapter_content.php";   	
   	// 下载列表
   	public static final String get_user_book_download_list =WEBSITE+"download_list.php";  	
   	// 书签列表
   	public static final String get_user_book_mark =WEBSITE+"book_mark.php";  	
   	
   	// 收藏列表
   	public static final String get_user_favorite =WEBSITE+"favorite.php";   	
   	// 删除书签
   	public static final String delete_user_book_mark =WEBSITE+"book_mark.php";  	
    //加入书签
   	public static final String add_user_book_mark =WEBSITE+"book_mark.php";  	
    // 下载地址
   	public static final String get_book_download_url =WEBSITE+"book_download_url.php";   	
	
	public static final String getHotBookListUrl=WEBSITE+"book_sort_list.php";	
		
	public final static String get_book_vip_chapters_list =WEBSITE+"book_vip_chapters_list.php";//vip章节列表
	
	public final static String delete_user_favorite=WEBSITE+"favorite.php";//取消收藏
	public final static String add_user_favorite= WEBSITE+"favorite.php";//收藏
	
	/**
	 * Paths under the smartphone folder form a second set of endpoints beside the top-level
	 * scripts; getBookInfoUrl here differs from get_book_info only by that folder.
	 */
	public final static String getBookOtherPeopleListUrl=WEBSITE+"smartphone/get_book_other_people_like.php";
	public final static String getBookInfoUrl=WEBSITE+"smartphone/book.php";
	public final static String get_book_comment=WEBSITE+"book_comments.php";//评论列表
	public final static String add_book_vomment= WEBSITE+"book_comments.php";//评论
	
	public final static String add_book_vote=WEBSITE+"book_vote.php";//投票
	public final static String add_book_rating = WEBSITE+"book_rating.php";//评分
	
	
	public final static String registerUrl=WEBSITE+"smartphone/register.php";
	public final static String loginUrl=WEBSITE+"smartphone/login.php";
	public final static String editProfileUrl=WEBSITE+"smartphone/edit_profile.php";
	public final static String myBookMarkUrl=WEBSITE+"smartphone/my_book_mark.php";
	public final static String myDownloadListUrl=WEBSITE+"smartphone/my_download_list.php";
	public final static String myFavoriteUrl=WEBSITE+"smartphone/my_favorite.php";
	public final static String myBalanceUrl=WEBSITE+"smartphone/my_balance.php";
	public final static String getNoticeUrl=WEBSITE+"smartphone/get_notice.php";
	/**
	 * An alias of a constant declared earlier; Java forbids reading a static field by simple name
	 * before its declaration, so these aliases must stay below their targets.
	 */
	public final static String getBookCategorysUrl=get_book_category_sort_list;
	public final static String getBookSortListUrl=WEBSITE+"smartphone/get_book_sort_list.php";
	/**
	 * Written out in full on a different host, so it does not follow changes to WEBSITE.
	 */
	public final static String getBookdownloadUrl="http://www2.bookreader-files.example/smartphone/get_book_download_url.php";//下载地址
	public final static String getBookCommentsUrl=WEBSITE+"smartphone/get_book_comments.php";
	public final static String getBookChaptersUrl=get_book_chapters_list;
	//VIP章节
	public final static String getBookVipChapterUrl=WEBSITE+"smartphone/get_book_vip_chapters_list.php";
	public final static String getBookChapterContentUrl=get_book_chapter_content;
	public final static String getIphoneVersionUrl=WEBSITE+"smartphone/get_iphone_version.php";
	   
	//加入收藏
	public final static String addFavoriteUrl=WEBSITE+"smartphone/add_favorite.php";
		//删除收藏
	public final static String deleteFavariteUrl="http://api.bookreader.example/open/smartphone/delete_favorite.php";
	public final static String payBookUrl=WEBSITE+"smartphone/pay_book.php";
	public final static String addBookMarUrl=WEBSITE+"smartphone/add_book_mark.php";
	public final static String addCommentUrl=WEBSITE+"smartphone/add_comment.php";
	
	
	public final static String addRatingUrl=WEBSITE+"smartphone/add_rating.php";
	public final static String addVoteUrl=WEBSITE+"smartphone/add_vote.php";
	// 搜索
	public final static String search=WEBSITE+"smartphone/search.php";
	/**
	 * Holds the same address as search, so either name reaches the same endpoint.
	 */
	public final static String searchBookUrl=WEBSITE+"smartphone/search.php";
}
