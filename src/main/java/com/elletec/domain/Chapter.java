/*
 * Read-only chapter record whose chapterID is the value passed back to fetch that chapter's text,
 * as the test does.
 */
package com.elletec.domain;

/**
 * 章节：列表中只有ID和标题，取内容时带content
 */
public class Chapter {
	private int chapterID;
	private String title;
	private String content;

	public int getChapterID() {
		return chapterID;
	}

	public String getTitle() {
		return title;
	}

	public String getContent() {
		return content;
	}
}
