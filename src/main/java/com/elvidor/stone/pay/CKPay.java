/*
 * Adapts the CK SDK to the PayBase payment interface. initActivity creates an SmsIAPListener,
 * registers it with the SDK and then initialises the SDK. pay and onStartIap turn an item key into
 * a pay point id and name through PayCode, then hand the order to that listener along with the Lua
 * callback id. Activity lifecycle events are forwarded to the SDK, and exit lets the SDK choose
 * between a localized quit dialog and closing at once.
 */
package com.elvidor.stone.pay;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.elvidor.stone.GameConfig;
import com.elvidor.stone.Logger;
import com.elvidor.stone.PackageConfig;
import com.elvidor.stone.ck.SmsIAPListener;
import com.ck.sdk.CKSDK;
import com.ck.sdk.PayParams;
import com.ck.sdk.interfaces.ExitIAPListener;

import org.cocos2dx.lua.AppActivity;
import org.json.JSONException;
import org.json.JSONObject;

public class CKPay extends PayBase {

    /**
     * Created only in initActivity, while pay and onStartIap dereference it, so initActivity must
     * run before any purchase.
     */
    private SmsIAPListener mSmsListener = null;

    public void moreGames() {
        AppActivity.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CKSDK.getInstance().moreGame();
            }
        });
    }

    public CKPay() {
    }

    @Override
    public void initApplication() {
    }

    @Override
    public String getSupportString() {
        // Maps the SDK carrier suffix to the name of a PayBase.Company constant, e.g. CTCC_EGAME
        // gives chinatelecom; any other suffix gives unknown.
        String carriesSubfix = CKSDK.getInstance().getCarriersSubfix();
        if (carriesSubfix.equals("CMCC_MM")) {
            return "chinamobilemm";
        } else if (carriesSubfix.equals("CMCC_ANDGAME")) {
            return "chinamobilecm";
        } else if (carriesSubfix.equals("CTCC_EGAME")) {
            return "chinatelecom";
        } else if (carriesSubfix.equals("CUCC_WO")) {
            return "chinaunicom";
        } else {
            return "unknown";
        }
    }

    @Override
    public void pay(String iapId, String price, String extra1, String extra2, String extra3, int callbackId) {
        // Both lookups return null for an item key that PayCode.init has not registered.
        String productId = PayCode.getCode(iapId);
        String productName = PayCode.getName(iapId);
        Logger.print(" id:" + productId + " productName:" + productName + " price:" + price);

        PayParams params = new PayParams();
        params.setProductId(productId);
        // price must be a decimal integer string, otherwise parseInt throws NumberFormatException
        // before the order starts.
        params.setPrice(Integer.parseInt(price));
        params.setProductName(productName);
        params.setProductDesc(productName);

        mSmsListener.StartIap(AppActivity.getInstance(), params, callbackId);
    }

    @Override
    public void initActivity() {
        // One listener instance both receives SDK callbacks and starts purchases, so results come
        // back through this object.
        mSmsListener = new SmsIAPListener(AppActivity.getInstance());
        CKSDK.getInstance().setSDKListener(mSmsListener);

        /***初始化SDK***/
        CKSDK.getInstance().init(AppActivity.getInstance());
    }

    @Override
    public void onResume() {
        CKSDK.getInstance().onResume();
    }

    @Override
    public void onNewIntent(Intent intent) {
        CKSDK.getInstance().onNewIntent(intent);
    }

    @Override
    public void onPause() {
        CKSDK.getInstance().onPause();
    }

    @Override
    public void onStop() {
        CKSDK.getInstance().onStop();
    }

    @Override
    public void onDestroy() {
        CKSDK.getInstance().onDestroy();
    }

    @Override
    public void onRestart() {
        CKSDK.getInstance().onRestart();
    }

    @Override
    public void onStart() {
        CKSDK.getInstance().onStart();
    }

    @Override
    public boolean isTelenetcom() {
        // With no SDK params there is no channel id to read, so the method reports false.
        if (CKSDK.getInstance().getSDKParams() == null) {
            return false;
        }
        String channelId = CKSDK.getInstance().getSDKParams().getString("CK_CHANNELID");
        // Putting the constant first also yields false when the channel id is missing.
        return "104".equals(channelId);
    }

    public void exit() {
        // The SDK picks the path: showExit asks the player through a dialog, onFinish closes the
        // activity and ends the process, and onCancle leaves the game running.
        CKSDK.getInstance().exitGame(new ExitIAPListener() {

            @Override
            public void showExit() {
                String titleStr = "";
                String msgStr = "";
                String yesStr = "";
                String noStr = "";

                String gameLang = GameConfig.getLanguage();
                // The tips file is chosen by language, e.g. a language code xx reads
                // assets/res/config/tips_xx.json.
                String fileName = "assets/res/config/" + "tips_" + gameLang + ".json";
                String jsonStr = PackageConfig.readAssetFile(fileName, "UTF-8");

                // On missing keys the strings stay empty and the dialog still shows.
                try {
                    JSONObject json = new JSONObject(jsonStr);
                    JSONObject quitwin = json.getJSONObject("quit_window");
                    titleStr = quitwin.getString("title");
                    msgStr = quitwin.getString("content");
                    yesStr = quitwin.getString("ok");
                    noStr = quitwin.getString("cancel");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                AlertDialog.Builder builder = new AlertDialog.Builder(AppActivity.getInstance());
                // Cancel only closes the dialog, while confirm ends the process with System.exit
                // without finishing the activity first.
                builder.setTitle(titleStr).setMessage(msgStr).setNegativeButton(noStr, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).setPositiveButton(yesStr, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        System.exit(0);
                    }
                });
                builder.create().show();
            }

            @Override
            public void onFinish() {
                // finish is called before System.exit so the activity is asked to close before the
                // process ends.
                AppActivity.getInstance().finish();
                System.exit(0);
            }

            @Override
            public void onCancle() {
            }
        });
    }

    /**
     * Follows the same flow as pay, except that the order also sets a buy count of one.
     */
    public void onStartIap(String iapId, String price, String extra1, String extra2, int callbackId) {
        String productId = PayCode.getCode(iapId);
        String productName = PayCode.getName(iapId);
        Logger.print(" id:" + productId + " productName:" + productName + " price:" + price);

        PayParams params = new PayParams();
        params.setProductId(productId);
        params.setPrice(Integer.parseInt(price));
        params.setProductName(productName);
        params.setProductDesc(productName);
        params.setBuyNum(1);

        mSmsListener.StartIap(AppActivity.getInstance(), params, callbackId);
    }
}
