/*
 * Connects CKPay SDK callbacks to Lua payment callbacks. StartIap starts a payment only after
 * onInitResult has set mInit, and it stores the Lua function id. onPayResult then reports
 * "success" to that id through LuaJavaBridge.CallBack, and onResult code 11 reports "failed".
 * onResult code 2 clears mInit, so later StartIap calls only show a toast.
 */
package com.elvidor.stone.ck;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.elvidor.stone.jni.LuaJavaBridge;
import com.ck.sdk.ICKSDKListener;
import com.ck.sdk.InitResult;
import com.ck.sdk.LoginResult;
import com.ck.sdk.PayParams;
import com.ck.sdk.PayResult;
import com.ck.sdk.plugin.CKPay;

import org.cocos2dx.lua.AppActivity;

public class SmsIAPListener implements ICKSDKListener{
	private final String TAG = "SmsIAPListener";
    /**
     * Static and overwritten by each StartIap, so a result still pending from an earlier payment
     * is reported to the newest Lua function id.
     */
    private static int _luaFunctionId;

	private AppActivity context = null;

	private boolean mInit = false;

	public SmsIAPListener(Context context){
		this.context = (AppActivity)context;
	}

	public void StartIap(Context context, PayParams params, int luaFunctionId) {
		if (mInit) {
			_luaFunctionId = luaFunctionId;
			CKPay.getInstance().pay(params);
		} else {
			Toast.makeText(context, "初始化失败，请稍后再试。", Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void onInitResult(InitResult result) {
		// Set whatever the InitResult holds; only onResult code 2 clears it again.
		mInit = true;
		Log.d(TAG, "Init finish & Succ " );
	}

	@Override
	public void onLoginResult(LoginResult result) {
	}

	@Override
	public void onPayResult(PayResult result) {
		Log.d(TAG, "SDK pay succ, msg : " + result);
		// Reports success without inspecting the result.
		LuaJavaBridge.CallBack(_luaFunctionId, "success");
	}

	@Override
	public void onLogout() {}

	@Override
	public void onResult(int code, String msg) {
		switch (code) {
			case 2: // init failed
				mInit = false;
				Log.e(TAG, "SDK Init failed, msg : " + msg);
				break;
			case 11: // pay failed
				LuaJavaBridge.CallBack(_luaFunctionId, "failed");
				Log.e(TAG, "pay falied code  " + code + "msg " + msg);
				break;
			case 5: // login failed
				Log.e(TAG, "login falied code  " + code + "msg " + msg);
				break;
			default:
				Log.e(TAG, "code  " + code + "msg " + msg);
				break;
		}
	}

	@Override
	public void onSwitchAccount() {}

	@Override
	public void onSwitchAccount(LoginResult result) {}
	
	@Override
	public void onAuthResult(boolean isSucess, int code, String msg, String userId) {
	}
}
