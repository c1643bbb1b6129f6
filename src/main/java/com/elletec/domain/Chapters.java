/*
 * Wraps one list of Chapter objects that starts empty and is handed out without copying.
 */
package com.elletec.domain;

import java.util.ArrayList;
import java.util.List;

public class Chapters {
	private List<Chapter> Chapters=new ArrayList<Chapter>();

	public List<Chapter> getChapters() {
		return Chapters;
	}

	public void setChapters(List<Chapter> chapters) {
		Chapters = chapters;
	}
}
