/*
 * Sends fire-and-forget HTTP GET requests. accessUrl runs get either on a new thread or on the
 * caller's thread. get only logs the response code or the IOException message, and always
 * disconnects afterwards.
 */
package com.elvidor.stone;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class NetClient {
	/**
	 * 访问URL(GET), async为true时在后台线程中访问; 失败只输出日志
	 * @Title: accessUrl 
	 * @param url
	 * @param async
	 */
	public static void accessUrl(final String url, boolean async) {
		if (async) {
			new Thread(new Runnable() {
				@Override
				public void run() {
					get(url);
				}
			}).start();
		} else {
			get(url);
		}
	}

	private static void get(String url) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			// getResponseCode is the call that actually sends the request; the response body is
			// never read.
			Logger.print("[NetClient] " + url + " code:" + conn.getResponseCode());
		} catch (IOException e) {
			Logger.print("[NetClient] " + url + " error:" + e.getMessage());
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
