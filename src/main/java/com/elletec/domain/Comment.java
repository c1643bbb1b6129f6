/*
 * Read-only comment record. getReplys returns the live list, so adding to it changes this comment,
 * and the test reads a reply through it.
 */
package com.elletec.domain;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论及其回复
 */
public class Comment {
	private int commentId;
	private String userName;
	private String content;
	private List<Reply> replys = new ArrayList<Reply>();

	public int getCommentId() {
		return commentId;
	}

	public String getContent() {
		return content;
	}

	public List<Reply> getReplys() {
		return replys;
	}
}
