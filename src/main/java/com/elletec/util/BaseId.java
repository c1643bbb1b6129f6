/*
 * Holds named constants for the book catalogue: string keys for the new-book and ranking lists,
 * and integer ids grouped under the same category headings that BaseUtil's display arrays use.
 * Nothing here is computed, so each value matters only as callers pass it on.
 */
package com.elletec.util;

public class BaseId {
	// 新书推荐
	public static final String Hot = "hot";
	public static final String Pricesort = "pricesort";
	public static final String Freesort = "freesort";
	public static final String Newrecommend = "newrecommend";
	// 排行榜
	public final static String Newupbook = "newupbook";
	/**
	 * Every string in the class is a compile-time constant, so Java copies its value into any
	 * class that reads it, and a change here reaches that class only after it is recompiled.
	 */
	public final static String Hit = "hit";
	public final static String Download = "download";
	public final static String Vote = "vote";
	public final static String Comment = "comment";
	public final static String Favorite = "favorite";
	public final static String Transaction = "transaction";
	// 网络文学
	public static final int xuanhuan = 166;
	public static final int wuxia = 167;
	public static final int dushi = 168;
	public static final int chuanyue = 289;
	public static final int guai = 171;
	public static final int youxi = 170;
	public static final int xiaoyuan = 261;
	public static final int danmei = 262;
	public static final int zhichang = 263;
	public static final int kehuan = 314;
	public static final int xianai = 173;
	public static final int kongbu = 265;
	public static final int xuanyi = 310;
	public static final int zhanzheng = 312;
	public static final int lishi = 311;
	public static final int other = 313;
	// 经典文学
	public static final int mingzhu = 318;
	public static final int yingping = 322;
	public static final int zhuanji = 338;
	public static final int zhexue = 342;
	public static final int xinli = 343;
	public static final int tongren = 323;
	public static final int shige = 329;
	public static final int child = 341;
	// 生活百科
	public static final int licai = 340;
	public static final int xingzuo = 317;
	public static final int jiankang = 344;
	public static final int jiaoyu = 345;
	public static final int sanwen = 316;
	public static final int meishi = 347;
	public static final int yulu = 324;
	public static final int meirong = 325;
	// 经管人生
	public static final int jinrong = 353;
	public static final int guanli = 349;
	public static final int yingxiao = 351;
	public static final int kepu = 350;
	// 科普教育
	public static final int diannao = 319;
}
