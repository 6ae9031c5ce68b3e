/*
 * Connects China Unicom's Unipay SDK (com.unicom.dcLoader.Utils) to the shared pay interface.
 * initApplication starts the SDK with the application object, and initActivity only logs whether
 * the SDK reports itself as started. pay sends the product's pay code and maps the result to a Lua
 * callback. Pause and resume are forwarded to the SDK, and exit uses PayBase's behaviour.
 */
package com.elvidor.stone.pay;

import com.elvidor.stone.Logger;
import com.elvidor.stone.MyApp;
import com.elvidor.stone.PackageConfig;
import com.elvidor.stone.jni.LuaJavaBridge;
import com.unicom.dcLoader.Utils;

import org.cocos2dx.lua.AppActivity;

public class ChinaUnicom extends PayBase
{
    private static String _ChannelID = null;
    
    static public String loadChannelID()
    {
        if (_ChannelID == null)
        {
            // Read once and cached. If the read returns null, it is tried again on the next call.
            _ChannelID = PackageConfig.readAssetFile("assets/premessable.txt");
        }
        return _ChannelID;
    }

    public ChinaUnicom()
    {
        // Product names map to Unicom pay codes, and pay looks them up by its productName
        // argument.
        _payCode.put("diamond_20", "001");
        _payCode.put("diamond_60", "013");
        _payCode.put("diamond_150", "014");
        _payCode.put("diamond_300", "015");
        _payCode.put("packs_1", "016");
        _payCode.put("packs_2", "010");
        _payCode.put("packs_3", "011");
        _payCode.put("packs_4", "012");
        _payCode.put("packs_5", "017");
        _payCode.put("round_1", "006");
        _payCode.put("round_2", "007");
        _payCode.put("round_3", "008");
        _payCode.put("revive_1", "005");
    }

    @Override
    public void exit()
    {
        // An explicit call, so exit behaves exactly as PayBase's exit does.
        super.exit();
    }

    @Override
    public void initActivity()
    {
        Logger.print("chinaunicom pay isinit:"+Utils.getInstances().isInit());
    }

    @Override
    public void initApplication()
    {
        // This startup listener only logs. Results for each purchase come through the listener
        // passed to pay.
        Utils.getInstances().initSDK(MyApp.getInstance(), new Utils.UnipayPayResultListener()
        {
            @Override
            public void PayResult(String code, int payCode, int extraInfo,
                    String extraMsg)
            {
                Logger.print("chinaunicom pay on work...code:"+code+" error:"+extraMsg);
            }
        });
    }

    @Override
    public void moreGames()
    {
    }

    @Override
    public String getSupportString()
    {
        return "chinaunicom";
    }

    @Override
    public boolean isTelenetcom()
    {
        return false;
    }

    @Override
    public void pay(String productName, String price, String name, String desc, String playerID, final int luaFunctionId)
    {
        Utils.getInstances().pay(AppActivity.getInstance(), _payCode.get(productName), new Utils.UnipayPayResultListener(){

            @Override
            public void PayResult(String code, int payCode, int extraInfo, String extraMsg) {
                Logger.print("chinaunicom pay...code:"+code+" error:"+extraMsg);
                // The switch uses the integer payCode argument, not the string code. 1 reports
                // success and 2 reports failure. 3 (cancel) and any other value are only logged,
                // so the Lua function gets no answer.
                switch(payCode){
                case 1:
                    LuaJavaBridge.CallBack(luaFunctionId, "success");
                    break;
                case 2:
                    LuaJavaBridge.CallBack(luaFunctionId, "failed");
                    break;
                case 3:
                    Logger.print("chinaunicom pay cancel");
                    break;
                default:
                    Logger.print("chinaunicom pay unknow");
                    break;
                }
            }

        });
    }

    @Override
    public void onPause()
    {
        Utils.getInstances().onPause(AppActivity.getInstance());
    }

    @Override
    public void onResume()
    {
        Utils.getInstances().onResume(AppActivity.getInstance());
    }
}
