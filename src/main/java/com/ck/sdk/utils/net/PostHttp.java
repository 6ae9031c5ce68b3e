/*
 * Reads the cached pay way from the payWay preferences and starts an asynchronous refresh through
 * PostHttpAsyncTask.
 */
package com.ck.sdk.utils.net;

import android.content.Context;
import android.content.SharedPreferences;

public class PostHttp {

	// 读取缓存的支付方式，只识别CMCC_MM和CMCC_ANDGAME，其余返回null
	public static String getCacheSDKtype(Context mContext) {
		String str = null;
		SharedPreferences sp = mContext.getSharedPreferences("payWay", Context.MODE_PRIVATE);
		if (sp == null || "".equals(sp)) {
			str = null;
		} else {
			// Any stored value other than the two recognised names, including the empty default,
			// yields null.
			String payWay = sp.getString("payWay", "");
			if ("CMCC_MM".equals(payWay)) {
				str = "CMCC_MM";
			} else if ("CMCC_ANDGAME".equals(payWay)) {
				str = "CMCC_ANDGAME";
			}
		}
		return str;
	}

	
	public static void refreshCache(Context mContext, String currPayWay) {
		PostHttpAsyncTask postHttpAsyncTask = new PostHttpAsyncTask(mContext, currPayWay);
		postHttpAsyncTask.execute();
	}
	
}
