/*
 * Stand-in for the CK billing SDK's pay result: names the product that was paid.
 */
package com.ck.sdk;

public class PayResult {
    private final String productId;
    private final String productName;

    public PayResult(String productId, String productName) {
        this.productId = productId;
        this.productName = productName;
    }

    @Override
    public String toString() {
        return "PayResult{productId=" + productId + ", productName=" + productName + "}";
    }
}
