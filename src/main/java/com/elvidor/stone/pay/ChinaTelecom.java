/*
 * Connects China Telecom's Egame SDK to the shared pay interface. The constructor maps product
 * names to tool aliases, initActivity starts EgamePay, and pay sends the alias for a product and
 * reports success or failure to a Lua function. Exit and moreGames go through CheckTool, and pause
 * and resume are forwarded to EgameAgent. isTelenetcom returns true here, while ChinaMobile and
 * ChinaUnicom return false.
 */
package com.elvidor.stone.pay;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;
import cn.egame.terminal.sdk.log.EgameAgent;
import cn.play.dserv.CheckTool;
import cn.play.dserv.ExitCallBack;

import com.elvidor.stone.Logger;
import com.elvidor.stone.PackageConfig;
import com.elvidor.stone.jni.LuaJavaBridge;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.lua.AppActivity;

public class ChinaTelecom extends PayBase
{
    private static String _ChannelID = null;

    static public String loadChannelID()
    {
        // The asset text is read once and cached. If the read returns null, the cache stays unset
        // and the next call reads the file again.
        if (_ChannelID == null)
        {
            _ChannelID = PackageConfig.readAssetFile("assets/egame_channel.txt");
        }
        return _ChannelID;
    }
    
    public ChinaTelecom()
    {
        // Keys are the product names that pay looks up. Values are sent to the SDK as the
        // toolsAlias.
        _payCode.put("diamond_20", "TOOL1");
        _payCode.put("diamond_60", "TOOL2");
        _payCode.put("diamond_150", "TOOL3");
        _payCode.put("diamond_300", "TOOL4");
        _payCode.put("packs_1", "TOOL13");
        _payCode.put("packs_2", "TOOL10");
        _payCode.put("packs_3", "TOOL11");
        _payCode.put("packs_4", "TOOL12");
        _payCode.put("packs_5", "TOOL14");
        _payCode.put("round_1", "TOOL6");
        _payCode.put("round_2", "TOOL7");
        _payCode.put("round_3", "TOOL8");
        _payCode.put("revive_1", "TOOL5");
    }
    
    @Override
    public void initActivity()
    {
        EgamePay.init(AppActivity.getInstance());
    }

    @Override
    public void initApplication()
    {
    }

    @Override
    public void moreGames()
    {
        CheckTool.more(AppActivity.getInstance());
    }

    @Override
    public void exit()
    {
        // Unlike ChinaUnicom, this exit does not call PayBase's exit. The activity is finished and
        // System.exit runs only when CheckTool's callback reports that the user confirmed.
        CheckTool.exit(AppActivity.getInstance(), new ExitCallBack()
        {
            @Override
            public void exit()
            {
                AppActivity.getInstance().finish();
                System.exit(0);
            }

            @Override
            public void cancel()
            {
            }
        });
    }

    @Override
    public String getSupportString()
    {
        return "chinatelecom";
    }

    @Override
    public boolean isTelenetcom()
    {
        return true;
    }

    @Override
    public void pay(String productName, String price, String name, String desc, String playerID, final int luaFunctionId)
    {
        HashMap<String, String> midMap = new HashMap<String, String>();
        // The SDK gets the product only as the toolsAlias entry. price, name, desc and playerID
        // are not sent.
        midMap.put("toolsAlias", _payCode.get(productName));
        EgamePay.pay(AppActivity.getInstance(), midMap, new EgamePayListener() {

            @Override
            public void paySuccess(Map<String, String> resultMap) {
                Logger.print("china telecom pay success:"+resultMap.get("toolsAlias"));

                LuaJavaBridge.CallBack(luaFunctionId, "success");
            }

            @Override
            public void payFailed(Map<String, String> resultMap, int errorCode) {
                Logger.print("china telecom pay failed:"+errorCode+" tool:"+resultMap.get("toolsAlias"));
                LuaJavaBridge.CallBack(luaFunctionId, "failed");
            }

            // A cancellation is only logged, so the Lua function gets no answer when the user
            // cancels.
            @Override
            public void payCancel(Map<String, String> resultMap) {
                Logger.print("china telecom pay cancel");
            }
        });
    }

    @Override
    public void onPause()
    {
        EgameAgent.onPause(AppActivity.getInstance());
    }

    @Override
    public void onResume()
    {
        EgameAgent.onResume(AppActivity.getInstance());
    }
}
