package com.elvidor.stone;

import android.util.Log;

public class Logger {
	/**
	 * All game logs share this tag, and tests find messages by it.
	 */
	private static final String TAG = "stone";

	/**
	 * 输出日志
	 * @Title: print 
	 * @param msg
	 */
	public static void print(String msg) {
		Log.d(TAG, msg);
	}
}
