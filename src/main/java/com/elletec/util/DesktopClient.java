/*
 * Sends requests through a caller-supplied OAuthClient and returns each reply fully buffered in
 * memory. access runs the request-token and access-token exchange on first use, keeps the tokens
 * in the shared accessor and signs every call with them. accessWithNoAuth sends an unsigned
 * request with its parameters in the query string. setOAuthClient must be called before either
 * method, since both use oauthClient.
 */
package com.elletec.util;

import java.io.ByteArrayInputStream;
import java.util.Collection;
import java.util.Map;

import net.oauth.OAuthAccessor;
import net.oauth.OAuthConsumer;
import net.oauth.OAuthMessage;
import net.oauth.ParameterStyle;
import net.oauth.client.OAuthClient;

/**
 * OAuth客户端：首次访问时取得request token和access token，之后的请求都用它签名
 */
public class DesktopClient {
	private final OAuthAccessor accessor;
	private OAuthClient oauthClient;

	public DesktopClient(OAuthConsumer consumer) {
		accessor = new OAuthAccessor(consumer);
	}

	public void setOAuthClient(OAuthClient oauthClient) {
		this.oauthClient = oauthClient;
	}

	public OAuthMessage access(String httpMethod, String resourceURL,
			Collection<? extends Map.Entry> parameters) throws Exception {
		// Only a missing access token triggers the exchange; once it is set, later calls reuse it
		// for the life of this object.
		if (accessor.accessToken == null) {
			oauthClient.getRequestToken(accessor);
			oauthClient.getAccessToken(accessor, null, null);
		}
		return whole(oauthClient.invoke(accessor, httpMethod, resourceURL, parameters));
	}

	public OAuthMessage accessWithNoAuth(String httpMethod, String resourceURL,
			Collection<? extends Map.Entry> parameters) throws Exception {
		OAuthMessage request = new OAuthMessage(httpMethod, resourceURL, parameters);
		return whole(oauthClient.invoke(request, ParameterStyle.QUERY_STRING));
	}

	/** 整个读入回复，让它的连接回到连接池，供下一次请求使用 */
	private static OAuthMessage whole(OAuthMessage reply) throws Exception {
		byte[] body = InternetService.readStream(reply.getBodyAsStream()).getBytes("UTF-8");
		OAuthMessage copy = new OAuthMessage(reply.method, reply.URL, null, new ByteArrayInputStream(body));
		// The headers are copied so callers can still read content type and other reply headers
		// from the buffered copy.
		copy.getHeaders().addAll(reply.getHeaders());
		return copy;
	}
}
