/*
 * Connects the MM purchase SDK to the shared pay interface for the ChinaMobile wrapper. It reads
 * the app id from one XML asset and the channel id from another, and the constructor builds the
 * product-to-pay-code table. initActivity registers with the SDK, and pay places an order whose
 * callback reports "success" or "failed" to a Lua function. Exit, pause and resume do nothing
 * here, so the wrapper's default exit applies.
 */
package com.elvidor.stone.pay;

import com.elvidor.stone.Logger;
import com.elvidor.stone.PackageConfig;
import com.elvidor.stone.jni.LuaJavaBridge;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.HashMap;

import mm.purchasesdk.Purchase;

import org.cocos2dx.lua.AppActivity;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class ChinaMobileMM extends ChinaMobile
{
    /**
     * Cached channel id. It stays null until an asset lookup returns a value.
     */
    private static String _ChannelID = null;
    private String APPID ="";
    private  String APPKEY="";
    
    private static String LoadAPPID()
    {    
        String file = PackageConfig.readAssetFile("CopyrightDeclaration.xml");
        return LoadXML(file, "APPID");
    }
    
    /***
     * 查找渠道号
     */
    public static String loadChannelID() {
        // The result is cached only when it is non-null. A null from LoadXML leaves the cache
        // empty, so the asset is read again on the next call.
        if (_ChannelID == null) {
            String file = PackageConfig.readAssetFile("mmiap.xml");
            _ChannelID = LoadXML(file, "channel");
        }
        return _ChannelID;
    }
    
    /**
     * Scans the whole document and returns the text of the last element named tag, because each
     * later match overwrites result. Returns null when no element matches or when parsing or
     * reading fails.
     */
    static private String LoadXML(String file ,String tag)
    {
        try
        {
            String result = null;
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            
            XmlPullParser xpp = factory.newPullParser();
    
            // The string is turned into bytes with the platform default charset, but the parser is
            // told to read those bytes as ISO-8859-1.
            byte[] bytes = file.getBytes();
            xpp.setInput(new ByteArrayInputStream(bytes),"ISO-8859-1");
            int eventType = xpp.getEventType();
            
            while (eventType != XmlPullParser.END_DOCUMENT){
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                    {
                        String elemname = xpp.getName();
                        if(tag.equals(elemname))
                        {
                            // nextText moves the parser to the element's end tag, so the following
                            // next() carries on after this element.
                            result = xpp.nextText();
                        }
                        break;
                    }
                }
                eventType = xpp.next();
            }
            return result;    
        }
        catch (XmlPullParserException e)
        {
            // parse errors yield null
        }
        catch (IOException e)
        {
            // read errors yield null
        }
        
        return null;
    }
       
    
    public ChinaMobileMM()
    {
        // Both branches build the same product names and append a two-digit suffix to APPID, but
        // some suffixes differ. For example, round_2 gets "13" in the first branch and "07" in the
        // second, and packs_1 gets "08" in the first and "09" in the second.
        String tempAppId=LoadAPPID();
        if(tempAppId.equals(""))
        {
            APPID="";
            APPKEY="";
            _payCode.put("diamond_20",         APPID+"01");
            _payCode.put("diamond_60",         APPID+"02");
            _payCode.put("diamond_150",        APPID+"03");
            _payCode.put("diamond_300",        APPID+"04");
            _payCode.put("revive_1",        APPID+"05");
            _payCode.put("round_1",            APPID+"06");
            _payCode.put("round_2",            APPID+"13");
            _payCode.put("round_3",            APPID+"07");
            _payCode.put("packs_1",            APPID+"08");
            _payCode.put("packs_2",            APPID+"10");
            _payCode.put("packs_3",            APPID+"11");
            _payCode.put("packs_4",            APPID+"12");
            _payCode.put("packs_5",            APPID+"09");
        }
        else
        {

            _payCode.put("diamond_20",         APPID+"01");
            _payCode.put("diamond_60",         APPID+"02");
            _payCode.put("diamond_150",        APPID+"03");
            _payCode.put("diamond_300",        APPID+"04");
            _payCode.put("revive_1",        APPID+"05");
            _payCode.put("round_1",            APPID+"06");
            _payCode.put("round_2",            APPID+"07");
            _payCode.put("round_3",            APPID+"08");
            _payCode.put("packs_1",            APPID+"09");
            _payCode.put("packs_2",            APPID+"10");
            _payCode.put("packs_3",            APPID+"11");
            _payCode.put("packs_4",            APPID+"12");
            _payCode.put("packs_5",           APPID+"13");
        }
    }
    
    @Override
    public void initActivity () {
        Purchase purchase = Purchase.getInstance();
        try {
            // The app info is set before init. An exception from either call is logged and skips
            // the rest of the setup.
            purchase.setAppInfo(APPID, APPKEY, 2);
            purchase.init(AppActivity.getInstance(), new ChinaMobileMM_Callback());
        } catch (Exception e) {
            Logger.print(e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public void initApplication() {
    }

    @Override
    public void pay(String productName, String price, String name, String desc, String playerID, final int luaFunctionId)
    {
        // Only onBillingFinish is overridden here. All other listener events keep the logging of
        // ChinaMobileMM_Callback.
        ChinaMobileMM_Callback payCallback = new ChinaMobileMM_Callback()
        {
            @Override
            public void onBillingFinish(String code,
            HashMap<String, Object> infoMap)
            {
                // The first branch logs the SDK's reason text for the code and reports failure.
                // The other branch logs a non-blank OrderId and reports success.
                if (!"".equalsIgnoreCase(code)
                        && !"".equalsIgnoreCase(code)
                        && !"".equalsIgnoreCase(code))
                {
                    Logger
                            .print("onBillingFinish, status code = " + code
                                    + " reason:"
                                    + Purchase.getReason(code));
                    LuaJavaBridge.CallBack(luaFunctionId, "failed");
                } else
                {
                    String orderid = (String) infoMap.get("OrderId");
                    if (orderid != null && orderid.trim().length() != 0)
                    {
                        
                        Logger.print("onBillingFinish orderid is:"+orderid);
                    }
                    LuaJavaBridge.CallBack(luaFunctionId, "success");
                }
                
            }
            
        };
        
        try
        {
            // If order throws, the exception is only logged and the Lua function is never called
            // for this purchase.
            Purchase.getInstance().order(AppActivity.getInstance(),
                    _payCode.get(productName), payCallback);
        } catch (Exception e)
        {
            Logger.print("pay exception:"+e.getMessage());
            e.printStackTrace();
        }
    }
    
    /**
     * Leaves _overrideExit false, so the ChinaMobile wrapper goes on to run PayBase's exit.
     */
    @Override
    public void exit()
    {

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
