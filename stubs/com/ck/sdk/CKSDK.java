/*
 * Stand-in for the CK billing SDK's entry point. Billing is not rebuilt: init reads the SDK's params
 * from the app's asset ck_sdk.properties, the carrier suffix comes from the SIM's operator code,
 * paying is answered by plugin.CKPay (unpaid unless a test set it paid), there is no exit or
 * more-games screen of its own.
 */
package com.ck.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.ck.sdk.interfaces.ExitIAPListener;

import java.io.IOException;
import java.io.InputStream;

public class CKSDK {
    private static final String TAG = "CKSDK";
    private static final String PARAMS_FILE = "ck_sdk.properties";
    private static CKSDK instance;

    private ICKSDKListener listener;
    private Activity context;
    private SDKParams params;

    public static CKSDK getInstance() {
        if (instance == null) {
            instance = new CKSDK();
        }
        return instance;
    }

    public void setSDKListener(ICKSDKListener listener) {
        this.listener = listener;
    }

    public void init(Activity activity) {
        context = activity;
        params = null;
        try (InputStream in = activity.getAssets().open(PARAMS_FILE)) {
            SDKParams loaded = new SDKParams();
            loaded.load(in);
            params = loaded;
        } catch (IOException e) {
            onResult(2, "init failed: " + PARAMS_FILE + " " + e.getMessage());
            return;
        }
        listener.onInitResult(new InitResult());
    }

    public SDKParams getSDKParams() {
        return params;
    }

    /**
     * China Mobile has two stores: its codes 46000 and 46002 use MM (CMCC_MM), its other codes
     * (46004, 46007, 46008) use And-Game (CMCC_ANDGAME).
     */
    public String getCarriersSubfix() {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String operator = tm.getSimOperator();
        if (operator == null) {
            return "NONE";
        }
        switch (operator) {
            case "46000":
            case "46002":
                return "CMCC_MM";
            case "46004":
            case "46007":
            case "46008":
                return "CMCC_ANDGAME";
            case "46001":
            case "46006":
            case "46009":
                return "CUCC_WO";
            case "46003":
            case "46005":
            case "46011":
                return "CTCC_EGAME";
            default:
                return "NONE";
        }
    }

    public void onResult(int code, String msg) {
        listener.onResult(code, msg);
    }

    public void onPayResult(PayResult result) {
        listener.onPayResult(result);
    }

    public void moreGame() {
        Log.i(TAG, "moreGame: no more-games screen here");
    }

    public void exitGame(ExitIAPListener exitListener) {
        exitListener.showExit();
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onRestart() {
    }

    public void onStart() {
    }

    public void onNewIntent(Intent intent) {
    }
}
