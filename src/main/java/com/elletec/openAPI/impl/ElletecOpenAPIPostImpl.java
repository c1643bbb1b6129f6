/*
 * Client for the e-book service's form-posting endpoints: each network method puts its arguments
 * into a string map and sends it with InternetService.post. Login and registration go to HTTPS
 * URLs and parse the XML reply into a Member through loginData or registerData, which can also be
 * called on other streams. Comment and profile calls read the body and parse it as an int. XML is
 * read with the same type-restricted XStream setup as the GET client.
 */
package com.elletec.openAPI.impl;

import com.elletec.domain.Member;
import com.elletec.openAPI.ElletecOpenAPIPost;
import com.elletec.util.InternetService;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.security.NoTypePermission;
import com.thoughtworks.xstream.security.NullPermission;
import com.thoughtworks.xstream.security.PrimitiveTypePermission;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 接口基于post
 * 
 */
public class ElletecOpenAPIPostImpl implements ElletecOpenAPIPost {
	
	/**
	 * 登陆
	 * 
	 * @return
	 * @throws Exception
	 */
	public Member login(int clientId, String email,String password) throws Exception{
		String uri = "https://api.ebook.example/open/smartphone/login.php?client_type="+clientId;
		Map<String, String> params = new HashMap<String, String>();
		params.put("email", email);
		params.put("password", password);
		// The stream is closed in finally, so it is released even when loginData throws on
		// malformed XML; loginData itself leaves closing to its caller.
		InputStream inStream = InternetService.post(uri, params);
		try {
			return loginData(inStream);
		} finally {
			inStream.close();
		}
	}
	
	/**
	 * 登陆
	 * 
	 * @return
	 * @throws Exception
	 */
	public Member loginData(InputStream inStream) throws Exception{
		// Reads UTF-8 and maps a <member> root to Member; the allow-list rejects any other class
		// named in the reply.
		Reader readInput = new InputStreamReader(inStream,"utf-8");
		XStream xStream = newXStream();
		xStream.alias("member", Member.class);
		Member member = (Member) xStream.fromXML(readInput);
		return member;
	}

	
	/**
	 * 发表评论
	 * 
	 * @return
	 * @throws Exception
	 */
	public int sendComment(int bookId ,String comment , int commentId) throws Exception{
		String uri = "http://api.ebook.example/open/smartphone/add_comment.php";
		Map<String, String> params = new HashMap<String, String>();
		params.put("comment", comment);
		params.put("book_id", String.valueOf(bookId));
		// comment_id is sent as its decimal string, so 0 becomes "0"; the reply body must be a
		// bare integer or Integer.valueOf throws NumberFormatException.
		params.put("comment_id", String.valueOf(commentId));
		InputStream inStream = InternetService.post(uri, params);
		String result = InternetService.readStream(inStream);
		return Integer.valueOf(result);
	}
	
	/**
	 * 注册用户
	 * 
	 * @return
	 * @throws Exception
	 */
	public Member register(int clientId, String email,String password) throws Exception{
		String uri = "https://api.ebook.example/open/smartphone/register.php?client_type="+clientId;
		Map<String, String> params = new HashMap<String, String>();
		params.put("email", email);
		params.put("password", password);
		// Same request shape and stream handling as login, sent to the register endpoint.
		InputStream inStream = InternetService.post(uri, params);
		try {
			return registerData(inStream);
		} finally {
			inStream.close();
		}
	}
	
	/**
	 * 注册用户
	 * 
	 * @return
	 * @throws Exception
	 */
	public Member registerData(InputStream inStream) throws Exception{
		Reader readInput = new InputStreamReader(inStream,"utf-8");
		XStream xStream = newXStream();
		xStream.alias("member", Member.class);
		Member member = (Member) xStream.fromXML(readInput);
		return member;
	}
	
	/**
	 * 修改资料
	 * 
	 * @return
	 * @throws Exception
	 */
	public int modifyProfile(String username ,int gender ,String qq ,String msn ,String phone) throws Exception{
		String uri = "http://api.ebook.example/open/smartphone/edit_profile.php";
		Map<String, String> params = new HashMap<String, String>();
		params.put("username", username);
		// gender is sent as its decimal string, like every form value here, because the params map
		// holds only strings.
		params.put("gender", String.valueOf(gender));
		params.put("qq", qq);
		params.put("msn", msn);
		params.put("phone", phone);
		InputStream inStream = InternetService.post(uri, params);
		String ret = InternetService.readStream(inStream);
		return Integer.valueOf(ret);
	}
	
	/**
	 * Same allow-list setup as the GET client; NONE is added first because it clears all
	 * permissions.
	 */
	private static XStream newXStream() {
		XStream xStream = new XStream();
		xStream.addPermission(NoTypePermission.NONE);
		xStream.addPermission(NullPermission.NULL);
		xStream.addPermission(PrimitiveTypePermission.PRIMITIVES);
		xStream.allowTypes(new Class[] { String.class, Date.class });
		xStream.allowTypeHierarchy(Collection.class);
		xStream.allowTypeHierarchy(Map.class);
		xStream.allowTypesByWildcard(new String[] { "com.elletec.domain.*" });
		return xStream;
	}
}
