/*
 * Registers with the MiPush SDK, using credentials from PackageConfig, and passes the device's
 * registration ID to the game server. bindToken, setNotify and cancelNotify each build a URL on
 * GameConfig.serverUrl and give it to NetClient.accessUrl. None of them sends anything while
 * GameConfig._accessToken is null.
 */
package com.elvidor.stone;

import android.content.Context;

import com.xiaomi.mipush.sdk.MiPushClient;

import org.cocos2dx.lua.AppActivity;

public class Push {
	/**
	 * Placeholders that init replaces when PackageConfig returns non-empty values.
	 */
	private static String _appID = "YOUR_MIPUSH_APP_ID";
	private static String _appKey= "YOUR_MIPUSH_APP_KEY";
	
	/**
	 * 绑定Token
	 * @Title: bindToken 
	 * @param context
	 */
	public static void bindToken(final Context context){
		
		if(GameConfig._accessToken != null){
			final String url = GameConfig.serverUrl+String.format("/partnership?sp=xiaomi&deviceToken=%s&token=%s", 
					MiPushClient.getRegId(context),
					GameConfig._accessToken);
			NetClient.accessUrl(url,true);
		}
	}
	
	/**
	 * 取消推送
	 * @Title: cancelNotify 
	 */
	public static void cancelNotify(){
		if(GameConfig._accessToken == null) return;
		
		// The same endpoint as setNotify, called with sign=0 and no device token.
		String url = GameConfig.serverUrl+String.format("/task/strength?token=%s&sign=0", GameConfig._accessToken);
		
		NetClient.accessUrl(url,true);
		
	}
	
	/**
	 * 第三方初始化
	 * @Title: init 
	 */
	public static void init(){
		
		String appID = PackageConfig.getPushID();
		String appKey = PackageConfig.getPushSecret();
		// Both values must be non-empty before either one is used.
		if(appID != null && !appID.isEmpty()&& appKey != null && !appKey.isEmpty()){
			_appID = appID;
			_appKey = appKey;
		}
		
		MiPushClient.registerPush(AppActivity.getInstance(), _appID, _appKey);
	}
	
	/**
	 * 设置推送
	 * @Title: setNotify 
	 */
	public static void setNotify(final Context context, final long secs){
		
		if(GameConfig._accessToken == null) return;
		// secs is formatted with %d, so 3600 gives time=3600.
		final String url = GameConfig.serverUrl+String.format("/task/strength?token=%s&deviceToken=%s&system=android&time=%d&package=%s", 
																GameConfig._accessToken, 
																MiPushClient.getRegId(context), 
																secs,
																AppActivity.getInstance().getPackageName());
		NetClient.accessUrl(url,true);
	}
}
