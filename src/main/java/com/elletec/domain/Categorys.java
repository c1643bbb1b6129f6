/*
 * Holds the Category objects read from one category reply, returned as the live list.
 */
package com.elletec.domain;

import java.util.ArrayList;
import java.util.List;

public class Categorys {
	private List<Category> categorys = new ArrayList<Category>();

	public List<Category> getCategorys() {
		return categorys;
	}
}
