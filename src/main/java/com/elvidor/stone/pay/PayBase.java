/*
 * Base class for carrier payment back ends. Subclasses supply initialisation, the support string,
 * more games, resume and pause, the carrier check and pay, while the other lifecycle hooks do
 * nothing by default. It also decides whether a build is official from the manifest config and
 * package name. Its default exit shows a quit dialog with localized text.
 */
package com.elvidor.stone.pay;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.elvidor.stone.GameConfig;
import com.elvidor.stone.PackageConfig;

import java.util.HashMap;

import org.cocos2dx.lua.AppActivity;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class PayBase {
    /**
     * Payment channel names, where CKPay.getSupportString returns strings that match some of these
     * constants.
     */
    public enum Company {
        unknown, chinamobile, chinamobilemm, chinamobilecm, chinaunicom, chinatelecom, onlinepay
    };

    public boolean isOfficial() {
        // Official only when pay support is configured and the package is one of the release packages
        String isSupport = PackageConfig.getManifestXmlConfig(PackageConfig.ManifestXmlConfig.Pay_Support);
        if (null == isSupport || isSupport.isEmpty())
            return false;

        if (AppActivity.getInstance().getPackageName().equals("com.elvidor.stone")
                || AppActivity.getInstance().getPackageName().equals("com.elvidor.stone.egame"))
            return true;
        else
            return false;
    }

    public HashMap<String, String> _payCode = new HashMap<String, String>();

    public abstract void initApplication();

    public abstract String getSupportString();

    public abstract void moreGames();

    public abstract void initActivity();

    public void onStart() {
    }

    public void onRestart() {
    }

    public abstract void onResume();

    public void onNewIntent(Intent intent) {
    }

    public abstract void onPause();

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public abstract boolean isTelenetcom();

    /**
     * CKPay treats code as the item key, reads price as an integer string and passes the final id
     * on as the Lua callback for the result.
     */
    public abstract void pay(String code, String price, String name, String desc, String playerID, int luaFunctionId);

    public void exit() {
        // The builder is bound to the current AppActivity, so exit needs that activity to exist.
        AlertDialog.Builder builder = new AlertDialog.Builder(AppActivity.getInstance());

        String titleStr = "";
        String msgStr = "";
        String yesStr = "";
        String noStr = "";

        String gameLang = GameConfig.getLanguage();
        String fileName = "assets/res/config/" + "tips_" + gameLang + ".json";
        // A JSONException while parsing leaves the unread strings empty, and the dialog is still
        // built and shown.
        String jsonStr = PackageConfig.readAssetFile(fileName, "UTF-8");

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

        builder.setMessage(msgStr);
        builder.setTitle(titleStr);
        builder.setPositiveButton(yesStr, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                AppActivity.getInstance().finish();
                // The activity is finished before the process is ended.
                System.exit(0);
            }
        });
        builder.setNegativeButton(noStr, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }
}
