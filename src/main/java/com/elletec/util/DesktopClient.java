package com.elletec.util;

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
		if (accessor.accessToken == null) {
			oauthClient.getRequestToken(accessor);
			oauthClient.getAccessToken(accessor, null, null);
		}
		return oauthClient.invoke(accessor, httpMethod, resourceURL, parameters);
	}

	public OAuthMessage accessWithNoAuth(String httpMethod, String resourceURL,
			Collection<? extends Map.Entry> parameters) throws Exception {
		OAuthMessage request = new OAuthMessage(httpMethod, resourceURL, parameters);
		return oauthClient.invoke(request, ParameterStyle.QUERY_STRING);
	}
}
