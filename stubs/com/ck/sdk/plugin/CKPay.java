/*
 * Stand-in for the CK billing SDK's pay plugin. No billing service here: a payment is unpaid
 * (result 11) unless a test's own call set it paid, which gives onPayResult for the product.
 */
package com.ck.sdk.plugin;

import android.util.Log;

import com.ck.sdk.CKSDK;
import com.ck.sdk.PayParams;
import com.ck.sdk.PayResult;

public class CKPay {
    private static final String TAG = "CKPay";
    private static CKPay instance;

    private boolean paid = false;

    public static CKPay getInstance() {
        if (instance == null) {
            instance = new CKPay();
        }
        return instance;
    }

    /** For tests only. */
    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public void pay(PayParams params) {
        Log.i(TAG, "pay " + params.getProductId() + " " + params.getProductName() + " " + params.getPrice());
        if (paid) {
            CKSDK.getInstance().onPayResult(new PayResult(params.getProductId(), params.getProductName()));
        } else {
            CKSDK.getInstance().onResult(11, "unpaid: " + params.getProductName());
        }
    }
}
