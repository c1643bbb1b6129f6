/*
 * One page of a book's comments; total is kept but has no getter, and getComments returns the live
 * list.
 */
package com.elletec.domain;

import java.util.ArrayList;
import java.util.List;

/**
 * 一本书的评论列表
 */
public class Comments {
	private int total;
	private List<Comment> comments = new ArrayList<Comment>();

	public List<Comment> getComments() {
		return comments;
	}
}
