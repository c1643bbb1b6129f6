/*
 * Result of buying chapters: result holds the server's status string, and chapters the bought ones
 * as a live list.
 */
package com.elletec.domain;

import java.util.ArrayList;
import java.util.List;

/**
 * 购买章节的结果和已购的章节
 */
public class Results {
	private String result;
	private List<Chapter> chapters = new ArrayList<Chapter>();

	public String getResult() {
		return result;
	}

	public List<Chapter> getChapters() {
		return chapters;
	}
}
