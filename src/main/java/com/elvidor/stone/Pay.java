/*
 * Static front for the payment layer. The first getInstance call picks a PayBase subclass by
 * reflection from PackageConfig._packgeChannle and caches it, and the other methods forward to
 * that one instance. Because the choice is made once, PackageConfig.init has to run before the
 * first call, otherwise the class for the default channel is kept. initApplication also records
 * which company the instance reports, while pay and moreGames move onto the activity's UI thread
 * before calling through.
 */
package com.elvidor.stone;

import android.content.Intent;

import com.elvidor.stone.pay.PayBase;

import org.cocos2dx.lua.AppActivity;

public class Pay {

	/**
	 * Stays unknown until initApplication runs.
	 */
	private static PayBase.Company _support = PayBase.Company.unknown;
	private static PayBase _instance = null;
	
	/**
	 * 退出游戏
	 * @Title: exit 
	 */
	public static void exit(){
		getInstance().exit();
	}
	
	/**
	 * 返回实例
	 * @Title: getInstance 
	 * @return PayBase
	 */
	public static PayBase getInstance(){
		if(_instance == null){	
			// A null result is not kept, so the next call tries the lookup again.
			_instance = getPlatformPay();
		}		
		
		return _instance;
	}
	
	/**
	 * 返回支付实例
	 * @Title: getPlatformPay 
	 * @return PayBase
	 */
	private static PayBase getPlatformPay() {
		Class<?> cls = getPlatformPayClass();
		PayBase instance = null;

		if(cls != null) {
			try {
				instance = (PayBase) cls.newInstance();
			} catch (InstantiationException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		}

		// Null when the class is missing or can't be instantiated.
		return instance;
	}
	
	/**
	 * 返回支付实例类别
	 * @Title: getPlatformPayClass 
	 * @return Class<?>
	 */
	private static Class<?> getPlatformPayClass() {
		Class<?> cls = null;
		
		// For example, channel ez loads EZPay, and any value other than ck or ez loads
		// PlatformPay.
		if (PackageConfig._packgeChannle.equals("ck")) {
			try {
				cls = Class.forName("com.elvidor.stone.pay.CKPay");
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		} else if (PackageConfig._packgeChannle.equals("ez")){
			try {
				cls = Class.forName("com.elvidor.stone.pay.EZPay");
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		} else {
			try {
				cls = Class.forName("com.elvidor.stone.pay.PlatformPay");
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		}
		
		return cls;
	}
	
	/**
	 * 返回支付公司
	 * @Title: getSupport 
	 * @return PayBase.Company
	 */
	public static PayBase.Company getSupport(){
		return _support;
	}
	
	public static String getSupportString(){
		return _support.toString();
	}
	
	/**
	 * 初始化Activity
	 * @Title: initActivity 
	 */
	public static void initActivity(){
		getInstance().initActivity();
	}
	
	/**
	 * 初始化应用
	 * @Title: initApplication 
	 */
	public static void initApplication(){	
		getInstance().initApplication();
		// valueOf throws IllegalArgumentException if the string isn't a Company constant;
		// _instance was set by the getInstance call just above.
		_support = PayBase.Company.valueOf(_instance.getSupportString());
	}

	public static boolean isTelenetcom() {
		return getInstance().isTelenetcom();
	}
	
	/**
	 * 更多游戏
	 * @Title: moreGames 
	 */
	public static void moreGames(){
		// Posted to the UI thread, so it runs after this method has returned.
		AppActivity.getInstance().runOnUiThread(new Runnable() {			
			@Override
			public void run() {
				getInstance().moreGames();
			}
		});
	}
	
	public static void onActivityResult(int requestCode, int resultCode, Intent data){
		getInstance().onActivityResult(requestCode, resultCode, data);
	}
	
	public static void onDestroy(){
		getInstance().onDestroy();
	}
	
	public static void onNewIntent(Intent intent){
		getInstance().onNewIntent(intent);
	}
	
	public static void onPause(){
		getInstance().onPause();
	}
	
	public static void onRestart(){
		getInstance().onRestart();
	}
	
	public static void onResume(){
		getInstance().onResume();
	}
	
	public static void onStart(){
		getInstance().onStart();
	}
	
	public static void pay(final String code, final String price, final String name, final String desc, final String playerID, final int luaFunctionId){
		// The arguments are final so the Runnable can capture them; the purchase starts later, on
		// the UI thread.
		AppActivity.getInstance().runOnUiThread(new Runnable() {			
			@Override
			public void run() {
				getInstance().pay(code, price, name, desc, playerID, luaFunctionId);
			}
		});
	}
}
