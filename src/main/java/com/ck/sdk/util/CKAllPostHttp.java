/*
 * Fetches the pay-way rules on a background thread and stores the returned result JSON under the
 * preference key jsonSdkResult. It then compares that result with the copy cached before. When the
 * comparison reports a change in payment type, it shows a restart dialog on the main thread that
 * cannot be cancelled. The static sdkType and currSdkType fields are overwritten by every
 * comparison.
 */
package com.ck.sdk.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.ck.sdk.CKSDK;
import com.ck.sdk.utils.GetCfgParamUtil;
import com.ck.sdk.utils.LogUtil;
import com.ck.sdk.utils.TelephonyInfo;
import com.ck.sdk.utils.files.SPUtil;
import com.ck.sdk.utils.net.HttpPostUtil;
import com.ck.sdk.utils.net.RequestParamUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CKAllPostHttp {
	private static final String TAG = "CKAllPostHttp";
	/**
	 * Hold the cached sdktype and the fresh sdktype from the most recent comparison.
	 */
	private static String currSdkType;
	private static String sdkType;
	private static final String SDKTYPEURL = "ck/app/payrules/getPayway";
	public static void refreshCache(final Context mContext,final String currContent){
		new Thread(){
			@Override
			public void run() {
				boolean isExit = false;
				String url = "";
				// If the configured switch URL already contains the pay-way path, it is used as
				// is; otherwise the path is appended after a slash.
				if (CKSDK.getInstance().getSdkSwichUrl().contains(SDKTYPEURL)) {
					url = CKSDK.getInstance().getSdkSwichUrl();
				} else {
					url = CKSDK.getInstance().getSdkSwichUrl() + "/" + SDKTYPEURL;
				}
				HashMap<String, String> param =  RequestParamUtil.getPayWayRequest();
				JSONObject json = HttpPostUtil.doHttpPostReturnJsonObject(mContext,url, param);
				if (json == null) {
					
				}else{
					try {
						int resultCode = json.getInt("resultCode");
						if (resultCode < 0) {
							String errMsg = json.getString("errMsg");
						} else {
							String content = json.getString("result");
							// The previous result is read before it is overwritten on the next
							// line, so the comparison sees the old value against the new one.
							String currPayWay = SPUtil.getString(mContext, "jsonSdkResult", "");
							SPUtil.setString(mContext, "jsonSdkResult", content);
							// A false return means the payment type changed, which leads to the
							// restart dialog.
							if (!checkCurrSdkType(content,mContext,currPayWay)) {
								isExit = true;
							}
							if (isExit) {
								LogUtil.iT("","四网切换调用重启");
								// The dialog appears only while the config flag reports that it
								// has not been shown yet.
								if(!GetCfgParamUtil.getInstance().isAlreadyShowExitDialog()){
									showExitDialog();
								}
							}
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		}.start();
	}
	
	private static void showExitDialog(){
		// The dialog must be built on the UI thread, so its creation is posted there from the
		// worker thread.
		CKSDK.getInstance().runOnMainThread(new Runnable() {
			
			@SuppressLint("NewApi")
			public void run() {
				// The style and layout are looked up by name at runtime in the host app's package.
				Dialog dialog = new Dialog(CKSDK.getInstance().getContext(), CKSDK.getInstance().getContext().getResources().getIdentifier("ck_ckall_dialogstyle", "style", CKSDK.getInstance().getContext().getPackageName()));
				dialog.setContentView(CKSDK.getInstance().getContext().getResources().getIdentifier("ck_ckall_dialog", "layout", CKSDK.getInstance().getContext().getPackageName()));

				// Not cancelable, so the back key cannot dismiss it; only the layout's button,
				// which Dialog wires to restart the app, leaves it.
				dialog.setCancelable(false);
				dialog.show();
			}
		});
	}
	
	
	/**
	 * Returns false when the fresh result's payment type differs from the cached one. If the
	 * cached string is not valid JSON, such as the empty default on first run, no comparison is
	 * made and true is returned.
	 */
	private static boolean checkCurrSdkType(String content,Context mContext,String currContent){
		boolean isSdkTypeSame = true;
		Map<String, Object> conMap = CKAllUtil.getDefultSDK(mContext, content);
		boolean isJson = true;
		try {
			new JSONObject(currContent);
		} catch (JSONException e) {
			isJson = false;
		}
		if (isJson) {
			Map<String , Object> currMap = CKAllUtil.getDefultSDK(mContext, currContent);
			if (conMap.size() == currMap.size()) {
				for (String key : conMap.keySet()) {
					if(currMap.containsKey(key)) {
						if (currMap.get(key).equals(conMap.get(key))) {
						
						}
					}
				}
			}
			// Missing keys, including every key when parsing gave an empty map, become empty
			// strings, so neither value is ever null.
			sdkType =  conMap.get("sdktype") == null ?  "":conMap.get("sdktype").toString();
			currSdkType = currMap.get("sdktype") == null ? "" : currMap.get("sdktype").toString();
			String onlinePayType = conMap.get("onlinePayType") == null ?  "":conMap.get("onlinePayType").toString();
			String currOnlinePayType = currMap.get("onlinePayType") == null ?  "":currMap.get("onlinePayType").toString();
			
			LogUtil.iT(TAG,String.format("sdkType[%s],currSdkType[%s],onlinePayType[%s],currOnlinePayType[%s]",sdkType, currSdkType, onlinePayType, currOnlinePayType));
			
			// Gaining an onlinePayType the cache lacked counts as a change, for example cached ""
			// and fresh "X". This check takes precedence over the sdktype test.
			if(TextUtils.isEmpty(currOnlinePayType) && !TextUtils.isEmpty(onlinePayType)){
				isSdkTypeSame = false;
			}else{
				// Otherwise any sdktype difference is a change, unless the second-slot exception
				// below applies.
				if (sdkType != null && !sdkType.equals(currSdkType)) {
					//只有卡2有卡且系统版本不高于API 21，或只有卡2有卡且配置了强制和游戏时，把缓存的sdktype改为CMCC_ANDGAME，不视为支付方式变化
					if ((TelephonyInfo.getInstance().isOnlySecSlotHasCard() && Build.VERSION.SDK_INT <= 21) || 
							(TelephonyInfo.getInstance().isOnlySecSlotHasCard() && SPUtil.getBoolean(mContext, "forceAndgame", false))) {
						isSdkTypeSame = true;
						try {
							// The stored result is rewritten with sdktype CMCC_ANDGAME, so the
							// next refresh compares against that value. If parsing fails, the
							// unmodified result stays cached.
							JSONObject netContent = new JSONObject(content);
							netContent.put("sdktype", "CMCC_ANDGAME");
							SPUtil.setString(mContext, "jsonSdkResult", netContent.toString());
						} catch (JSONException e) {
						}
					}else{
						isSdkTypeSame = false;
					}
				}
			}
		}
		return isSdkTypeSame;
	}
}
