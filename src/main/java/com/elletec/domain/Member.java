/*
 * Member record; username is parsed but has no getter, and the test treats userId 0 as a failed
 * login.
 */
package com.elletec.domain;

/**
 * 会员：登陆和注册返回的资料
 */
public class Member {
	private int userId;
	private String email;
	private String username;

	public int getUserId() {
		return userId;
	}

	public String getEmail() {
		return email;
	}
}
