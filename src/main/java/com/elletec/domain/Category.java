/*
 * One category as parsed from server XML; parentId is stored but has no getter.
 */
package com.elletec.domain;

/**
 * 分类
 */
public class Category {
	private int cateId;
	private int parentId;
	private String cateName;

	public int getCateId() {
		return cateId;
	}

	public String getCateName() {
		return cateName;
	}
}
