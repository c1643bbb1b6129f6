/*
 * Sends HTTP GET and form-encoded POST requests and turns response streams into UTF-8 text. get
 * and post return the raw response stream, which the caller must drain. readStream reads such a
 * stream to its end, closes it and decodes the bytes. Both requests set a six-second connect
 * timeout and no read timeout.
 */
package com.elletec.util;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * 以HTTP访问服务器，数据均为UTF-8
 */
public class InternetService {

	public static InputStream get(String uri) throws Exception {
		HttpURLConnection conn = (HttpURLConnection) new URL(uri).openConnection();
		conn.setConnectTimeout(6000);
		conn.setRequestMethod("GET");
		return conn.getInputStream();
	}

	public static InputStream post(String uri, Map<String, String> params) throws Exception {
		StringBuilder body = new StringBuilder();
		// Only values are URL-encoded; keys go in as given, and a null value becomes the text null
		// through String.valueOf. For {a=1, b=x y} the body is a=1&b=x+y, in the map's iteration
		// order.
		for (Map.Entry<String, String> entry : params.entrySet()) {
			if (body.length() > 0) {
				body.append('&');
			}
			body.append(entry.getKey()).append('=')
					.append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
		}
		byte[] data = body.toString().getBytes("UTF-8");
		HttpURLConnection conn = (HttpURLConnection) new URL(uri).openConnection();
		conn.setConnectTimeout(6000);
		conn.setRequestMethod("POST");
		conn.setDoOutput(true);
		conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		OutputStream out = conn.getOutputStream();
		out.write(data);
		out.close();
		return conn.getInputStream();
	}

	public static String readStream(InputStream inStream) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int len;
		// Reading until -1 buffers the whole body; the 1024-byte buffer limits each read, not the
		// total size.
		while ((len = inStream.read(buffer)) != -1) {
			out.write(buffer, 0, len);
		}
		inStream.close();
		return new String(out.toByteArray(), "UTF-8");
	}
}
