/*
 * Connects China Mobile's CM game billing SDK (GameInterface) to the shared pay interface. It maps
 * product names to the SDK's billing codes, starts the SDK when the activity starts, shows the
 * SDK's exit prompt, and turns each billing result into a "success" or "failed" call to a Lua
 * function. The ChinaMobile wrapper creates and drives it when CM is the selected company.
 */
package com.elvidor.stone.pay;

import cn.cmgame.billing.api.GameInterface;

import com.elvidor.stone.Logger;
import com.elvidor.stone.jni.LuaJavaBridge;

import org.cocos2dx.lua.AppActivity;

public class ChinaMobileCM extends ChinaMobile
{
    public ChinaMobileCM()
    {
        _payCode.put("diamond_20", "001");
        _payCode.put("diamond_60", "002");
        _payCode.put("diamond_150", "003");
        _payCode.put("diamond_300", "004");
        _payCode.put("packs_1", "009");
        _payCode.put("packs_2", "011");
        _payCode.put("packs_3", "012");
        _payCode.put("packs_4", "013");
        _payCode.put("packs_5", "010");
        _payCode.put("round_1", "006");
        _payCode.put("round_2", "007");
        _payCode.put("round_3", "008");
        _payCode.put("revive_1", "005");
    }
    
    @Override
    public void initActivity()
    {
        GameInterface.ILoginCallback loginCallback = new GameInterface.ILoginCallback()
        {
            @Override
            public void onResult(int ret, String msg, Object data)
            {
                Logger.print("chinamobilecm initActivity:"+ret+" "+msg);
            }
        };
        
        // The login callback only logs the result, and nothing from it is kept.
        GameInterface.initializeApp(AppActivity.getInstance(), "", "", "0755", null,
                loginCallback);
        
    }

    @Override
    public void initApplication()
    {
    }

    @Override
    public void exit()
    {
        // This is set before the prompt opens, so the ChinaMobile wrapper does not also run
        // PayBase's exit. The activity is finished and the process ends only if the user confirms.
        _overrideExit = true;
        GameInterface.exit(AppActivity.getInstance(), new GameInterface.GameExitCallback()
        {
            @Override
            public void onConfirmExit()
            {
                AppActivity.getInstance().finish();
                System.exit(0);
            }

            @Override
            public void onCancelExit()
            {
            }
        });
    }

    @Override
    public void pay(String productName, String price, String name, String desc, String playerID, final int luaFunctionId)
    {
        // luaFunctionId is declared final so the anonymous callback can use it.
        GameInterface.IPayCallback payCallback = new GameInterface.IPayCallback() {
            @Override
            public void onResult(int ret, String msg, Object data) {
                Logger.print("chinamobile pay billingIndex:"+msg+" resultCode:"+ret);
                // SDK result codes 1, 2 and 3 all count as success. Any other code, for example 0,
                // reports failure to Lua.
                switch (ret) {
                    case 1 :
                    case 2 :
                    case 3 :
                        LuaJavaBridge.CallBack(luaFunctionId, "success");
                        break ;
                    default :
                         LuaJavaBridge.CallBack(luaFunctionId, "failed");
                         break ;
                }
            }
        };
        GameInterface.doBilling(AppActivity.getInstance(), true, true, _payCode.get(productName), null,
                payCallback);
    }
    
    @Override
    public void onPause()
    {
    }

    @Override
    public void onResume()
    {
    }
}
