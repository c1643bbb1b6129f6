/*
 * Holds one message reply as plain fields with unchecked getters and setters; the ints default to
 * 0 and the name, content and time default to null until set.
 */
package com.elletec.domain;

import java.util.Date;

/**
 * 留言
 */
public class Reply {

	private int rcontentId;	//内容ID

	private int replyNum;	//留言数量
	
	private String ruserName; //留言人名称

	private int 				ruserId;
	
	private String 			rcontent;
	
	/**
	 * Keeps the caller's Date instance itself, so later changes to that object show through
	 * getRpostTime.
	 */
	private Date 			rpostTime;		//留言时间
	

	public int getReplyNum() {
		return replyNum;
	}

	public void setReplyNum(int replyNum) {
		this.replyNum = replyNum;
	}

	public int getRuserId() {
		return ruserId;
	}

	public void setRuserId(int ruserId) {
		this.ruserId = ruserId;
	}

	public String getRuserName() {
		return ruserName;
	}

	public void setRuserName(String ruserName) {
		this.ruserName = ruserName;
	}

	public Date getRpostTime() {
		return rpostTime;
	}

	public void setRpostTime(Date rpostTime) {
		this.rpostTime = rpostTime;
	}

	public int getRcontentId() {
		return rcontentId;
	}

	public void setRcontentId(int rcontentId) {
		this.rcontentId = rcontentId;
	}

	public String getRcontent() {
		return rcontent;
	}

	public void setRcontent(String rcontent) {
		this.rcontent = rcontent;
	}
	
}
