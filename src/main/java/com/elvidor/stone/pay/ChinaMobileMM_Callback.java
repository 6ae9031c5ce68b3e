/*
 * Receives events from the MM purchase SDK. It is the listener passed to Purchase.init and also
 * the base class of the per-order callback in ChinaMobileMM.pay. Every event here only logs, with
 * Purchase.getReason giving text for the status code, and the download and apply hooks do nothing.
 */
package com.elvidor.stone.pay;

import com.elvidor.stone.Logger;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

public class ChinaMobileMM_Callback implements OnPurchaseListener
{

    @Override
    public void onAfterApply()
    {
    }

    @Override
    public void onAfterDownload()
    {
    }

    @Override
    public void onBeforeApply()
    {
    }

    @Override
    public void onBeforeDownload() {
    }

    @Override
    public void onBillingFinish(String code, HashMap<String, Object> infoMap) {
        // No Lua callback is made here. The subclass built in pay overrides this method to report
        // the result.
        if (!"".equalsIgnoreCase(code)
                && !"".equalsIgnoreCase(code)
                && !"".equalsIgnoreCase(code)) {

            Logger.print(
                    "onBillingFinish, status code = " + code
                            + " reason:" + Purchase.getReason(code));
        } else {

            // OrderId is cast to String, and an id that is null or only whitespace is not logged.
            String orderid = (String) infoMap.get("OrderId");
            if (orderid != null && orderid.trim().length() != 0) {
                
                Logger.print("onBillingFinish orderid is:"+orderid);
            }
        }
    }

    @Override
    public void onInitFinish(String code) {
        Logger.print("onInitFinish, status code = " + code
                + " reason:" + Purchase.getReason(code));
    }

    @Override
    public void onQueryFinish(String code, HashMap<String, Object> infoMap) {
        Logger.print("onQueryFinish, status code = " + code
                + " reason:" + Purchase.getReason(code));
        
    }

    @Override
    public void onUnsubscribeFinish(String code) {
        Logger.print(
                "onUnsubscribeFinish, status code = " + code
                        + " reason:" + Purchase.getReason(code));
    }

}
