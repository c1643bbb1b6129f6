/*
 * Holds one book's details as parsed from the server's XML. Only desc has a setter, so every other
 * field gets its value from the parser. The test expects an element with no matching field to be
 * rejected, so renaming a field breaks reading that element.
 */
package com.elletec.domain;

import java.util.ArrayList;
import java.util.List;

/**
 * 电子书：字段名即服务器XML的元素名
 */
public class Book {
	private int bookID;
	private String title;
	private String author; // 作者
	private String himageURL; // 封面路径
	private String bigimage;
	private int allPage; // 列表的总页数
	private String desc; // 简介
	private String utimeWindow; // 更新时间
	private int voteNum; // 推荐票数
	private int score; // 评分
	private List<String> categoryName = new ArrayList<String>(); // 分类名

	public int getBookID() {
		return bookID;
	}

	public String getTitle() {
		return title;
	}

	public String getAuthor() {
		return author;
	}

	public String getHimageURL() {
		return himageURL;
	}

	public String getBigimage() {
		return bigimage;
	}

	public int getAllPage() {
		return allPage;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getUtimeWindow() {
		return utimeWindow;
	}

	public int getVoteNum() {
		return voteNum;
	}

	public int getScore() {
		return score;
	}
}
