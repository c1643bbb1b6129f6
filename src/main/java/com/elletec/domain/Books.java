/*
 * Carries one page of a book listing, one book's detail fields and several ranked lists, all as
 * plain getter and setter pairs with no checks or computation. The paging numbers (allpage, pages,
 * total, totalnum, and the download and favorite counts and page numbers) are each set on their
 * own, so nothing here keeps them consistent with each other or with the list sizes. Only books
 * starts as an empty list; the other list fields start as null.
 */
package com.elletec.domain;

import java.util.ArrayList;
import java.util.List;

/***
 * 分页对象
 */
public class Books {

	/**
	 * Raw List, so no element type is checked and readers must cast each element to whatever type
	 * the filler put in. It starts empty, so getBooks returns a usable list even if setBooks is
	 * never called.
	 */
	private List books = new ArrayList();	
	private int allpage;
	private int pages;
	private int total;
	private int totalnum;
	private String author; // 作者
	private int categoryId; // 分类id
	private int words; // 字数
	private String utimeWindow; // 更新窗口
	private String desc; // 简介
	private int voteNum; // 推荐票数
	private String newArticleDesc; // 最新简介
	private String newArticleTitle; // 最新文章标题
	private int bookStatus; // 状态
	/**
	 * Stored as an int rather than a boolean, so the caller decides which values mean yes or no;
	 * favoriteState works the same way.
	 */
	private int voteState; // 是否进行投票
	private int favoriteState; // 是否收藏
	private int commentCount; // 评论个数
	private int downloadType;// 下载类型
	/**
	 * Like the other top lists, this stays null until its setter runs, so callers must null-check
	 * it before iterating.
	 */
	private List topSubwayBooks;// 地铁小说
	/**
	 * These six image fields are independent strings; setting one does not fill in any of the
	 * others.
	 */
	private String mimageURL;
	private String limageURL;
	private String maximage;
	private String bigimage;
	private String midimage;
	private String smallimage;
	/**
	 * Starts at 0 like every int field here, so a 0 read back cannot tell an unset count from a
	 * real zero.
	 */
	private int downloadnum;
	private int downloadpages;
	private int favoritenum;
	private int favoritepages;
	private List topNewupbooks;
	private List topClickbooks;
	private List topRecommendBooks;

	public int getDownloadnum() {
		return downloadnum;
	}

	public void setDownloadnum(int downloadnum) {
		this.downloadnum = downloadnum;
	}

	public int getDownloadpages() {
		return downloadpages;
	}

	public void setDownloadpages(int downloadpages) {
		this.downloadpages = downloadpages;
	}

	public int getFavoritenum() {
		return favoritenum;
	}

	public void setFavoritenum(int favoritenum) {
		this.favoritenum = favoritenum;
	}

	public int getFavoritepages() {
		return favoritepages;
	}

	public void setFavoritepages(int favoritepages) {
		this.favoritepages = favoritepages;
	}

	/**
	 * Returns the stored reference, so callers share the same list object that was passed to
	 * setTopSubwayBooks.
	 */
	public List getTopSubwayBooks() {
		return topSubwayBooks;
	}

	public void setTopSubwayBooks(List topSubwayBooks) {
		this.topSubwayBooks = topSubwayBooks;
	}

	public List getTopNewupbooks() {
		return topNewupbooks;
	}

	public void setTopNewupbooks(List topNewupbooks) {
		this.topNewupbooks = topNewupbooks;
	}

	public List getTopClickbooks() {
		return topClickbooks;
	}

	public void setTopClickbooks(List topClickbooks) {
		this.topClickbooks = topClickbooks;
	}

	public List getTopRecommendBooks() {
		return topRecommendBooks;
	}

	public void setTopRecommendBooks(List topRecommendBooks) {
		this.topRecommendBooks = topRecommendBooks;
	}

	public int getPages() {
		return pages;
	}

	public void setPages(int pages) {
		this.pages = pages;
	}

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	/**
	 * Returns the field itself, not a copy, so adding to or clearing the returned list changes
	 * this object's contents.
	 */
	public List getBooks() {
		return books;
	}

	/**
	 * Replaces the initial empty list; passing null makes getBooks return null afterward.
	 */
	public void setBooks(List books) {
		this.books = books;
	}

	public int getAllpage() {
		return allpage;
	}

	public void setAllpage(int allpage) {
		this.allpage = allpage;
	}

	public int getTotalnum() {
		return totalnum;
	}

	public void setTotalnum(int totalnum) {
		this.totalnum = totalnum;
	}
	public String getAuthor() {
		return author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public int getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(int categoryId) {
		this.categoryId = categoryId;
	}

	public int getWords() {
		return words;
	}

	public void setWords(int words) {
		this.words = words;
	}

	public String getUtimeWindow() {
		return utimeWindow;
	}

	public void setUtimeWindow(String utimeWindow) {
		this.utimeWindow = utimeWindow;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public int getVoteNum() {
		return voteNum;
	}

	public void setVoteNum(int voteNum) {
		this.voteNum = voteNum;
	}

	public String getNewArticleDesc() {
		return newArticleDesc;
	}

	public void setNewArticleDesc(String newArticleDesc) {
		this.newArticleDesc = newArticleDesc;
	}

	public String getNewArticleTitle() {
		return newArticleTitle;
	}

	public void setNewArticleTitle(String newArticleTitle) {
		this.newArticleTitle = newArticleTitle;
	}

	public int getBookStatus() {
		return bookStatus;
	}

	public void setBookStatus(int bookStatus) {
		this.bookStatus = bookStatus;
	}

	public int getVoteState() {
		return voteState;
	}

	public void setVoteState(int voteState) {
		this.voteState = voteState;
	}

	public int getFavoriteState() {
		return favoriteState;
	}

	public void setFavoriteState(int favoriteState) {
		this.favoriteState = favoriteState;
	}

	public int getCommentCount() {
		return commentCount;
	}

	public void setCommentCount(int commentCount) {
		this.commentCount = commentCount;
	}

	public int getDownloadType() {
		return downloadType;
	}

	public void setDownloadType(int downloadType) {
		this.downloadType = downloadType;
	}
	public String getMimageURL() {
		return mimageURL;
	}

	public void setMimageURL(String mimageURL) {
		this.mimageURL = mimageURL;
	}

	public String getLimageURL() {
		return limageURL;
	}

	public void setLimageURL(String limageURL) {
		this.limageURL = limageURL;
	}

	public String getMaximage() {
		return maximage;
	}

	public void setMaximage(String maximage) {
		this.maximage = maximage;
	}

	public String getBigimage() {
		return bigimage;
	}

	public void setBigimage(String bigimage) {
		this.bigimage = bigimage;
	}

	public String getMidimage() {
		return midimage;
	}

	public void setMidimage(String midimage) {
		this.midimage = midimage;
	}

	public String getSmallimage() {
		return smallimage;
	}

	public void setSmallimage(String smallimage) {
		this.smallimage = smallimage;
	}
}
