package com.elletec.openAPI;

import com.elletec.domain.Member;

import java.io.InputStream;

/**
 * 接口基于post
 * 
 */
public interface ElletecOpenAPIPost {
	
	/**
	 * 注册用户
	 * 
	 * @return
	 * @throws Exception
	 */
	public Member register(int clientId, String email,String passwd) throws Exception;
	
	/**
	 * 注册用户
	 * 
	 * @return
	 * @throws Exception
	 */
	public Member registerData(InputStream inStream) throws Exception;
	
	
	/**
	 * 登录
	 * 
	 * @return
	 * @throws Exception
	 */
	public Member login(int clientId, String email,String passwd) throws Exception;
	
	/**
	 * 登录
	 * 
	 * @return
	 * @throws Exception
	 */
	public Member loginData(InputStream inStream) throws Exception;
		
	/**
	 * 发表评论
	 * 
	 * @return
	 * @throws Exception
	 */
	public int sendComment(int bookId ,String comment ,int commentId) throws Exception;
	
	/**
	 * 修改资料
	 * 
	 * @return
	 * @throws Exception
	 */
	public int modifyProfile(String username ,int gender ,String qq ,String msn ,String phone) throws Exception;
}
