/*
 * Receives callbacks from the WeChat SDK and hands successful login results to the game. onCreate
 * and onNewIntent pass each incoming intent to the SDK, which calls back onReq or onResp on this
 * activity. onResp pulls the auth code and a numeric request id out of a successful SendAuth
 * response and stores them through User. onResume then opens AppActivity.
 */
package com.elvidor.stone.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.elvidor.stone.Logger;
import com.elvidor.stone.User;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.cocos2dx.lua.AppActivity;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
	private IWXAPI api;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The same User._appID both creates and registers the API.
		api = WXAPIFactory.createWXAPI(this, User._appID, false);
		api.registerApp(User._appID);
		api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replacing the stored intent makes later getIntent calls return this newest intent.
		setIntent(intent);
		api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
		Logger.print("weixin BaseReq:" + req.transaction + " getType:" + req.getType());
		switch (req.getType()) {
		case 3: // COMMAND_GETMESSAGE_FROM_WX
			Logger.print("weixin BaseReq COMMAND_GETMESSAGE_FROM_WX");
			break;
		case 4: // COMMAND_SHOWMESSAGE_FROM_WX
			Logger.print("weixin BaseReq COMMAND_SHOWMESSAGE_FROM_WX");
			break;
		default:

			break;
		}
	}

	@Override
	public void onResp(BaseResp resp) {
		Logger.print("weixin BaseResp:" + resp.errStr);
		switch (resp.errCode) {
		case BaseResp.ErrCode.ERR_OK:
			Logger.print("weixin ERR_OK");
			// Only SendAuth responses carry a code and state. Any other successful response is
			// just logged.
			if (!(resp instanceof SendAuth.Resp)) {
				break;
			}
			SendAuth.Resp sendResp = (SendAuth.Resp) resp;
			String code = sendResp.code;
			String state = sendResp.state;

			if (state != null && state.indexOf(User._authStateTag) >= 0) {
				int requestId;
				try {
					// For example, a state of the tag followed by "12" leaves "12", so requestId
					// is 12. A non-numeric remainder breaks out before the code is stored or
					// logged.
					requestId = Integer.parseInt(state.replace(User._authStateTag, ""));
				} catch (NumberFormatException e) {
					Logger.print("weixin invalid state:" + state);
					break;
				}
				User.setCode(code);
				User.setAccessToken(requestId);
			}

			Logger.print("weixin code:" + code);
			break;
		case BaseResp.ErrCode.ERR_USER_CANCEL:
			Logger.print("weixin ERR_USER_CANCEL");
			break;
		case BaseResp.ErrCode.ERR_AUTH_DENIED:
			Logger.print("weixin ERR_AUTH_DENIED");
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onResume() {
		// onResume also runs right after onCreate, so every visit here relaunches the game
		// activity.
		super.onResume();
		// Return to the game activity
		startActivity(new Intent(this,AppActivity.class));
	}
}
