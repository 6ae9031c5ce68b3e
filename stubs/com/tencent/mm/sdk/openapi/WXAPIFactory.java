/*
 * Stand-in for the old WeChat SDK's factory. There is no WeChat app here: handleIntent reads what
 * it would send in the intent's extras below; with an error code it is a response (a SendAuth.Resp
 * for a login), without one a request of the given type.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;

public class WXAPIFactory {
    public static final String EXTRA_COMMAND = "wx_command";
    public static final String EXTRA_TRANSACTION = "wx_transaction";
    public static final String EXTRA_ERR_CODE = "wx_err_code";
    public static final String EXTRA_ERR_STR = "wx_err_str";
    public static final String EXTRA_AUTH_CODE = "wx_auth_code";
    public static final String EXTRA_AUTH_STATE = "wx_auth_state";

    /**
     * In this stub, context and checkSignature are unused, and registerApp only tests that the id
     * is non-empty. In the WeChat SDK, registration goes through the installed WeChat app.
     */
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return id != null && !id.isEmpty();
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent == null || !intent.hasExtra(EXTRA_COMMAND)) {
                    return false;
                }
                final int type = intent.getIntExtra(EXTRA_COMMAND, 0);
                if (intent.hasExtra(EXTRA_ERR_CODE)) {
                    BaseResp resp;
                    if (type == SendAuth.COMMAND) {
                        SendAuth.Resp auth = new SendAuth.Resp();
                        auth.code = intent.getStringExtra(EXTRA_AUTH_CODE);
                        auth.state = intent.getStringExtra(EXTRA_AUTH_STATE);
                        resp = auth;
                    } else {
                        resp = new BaseResp();
                    }
                    resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, 0);
                    resp.errStr = intent.getStringExtra(EXTRA_ERR_STR);
                    handler.onResp(resp);
                } else {
                    BaseReq req = new BaseReq() {
                        @Override
                        public int getType() {
                            return type;
                        }
                    };
                    req.transaction = intent.getStringExtra(EXTRA_TRANSACTION);
                    handler.onReq(req);
                }
                return true;
            }
        };
    }
}
