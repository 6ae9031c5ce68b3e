/*
 * Stand-in for the CK billing SDK's pay params: the setters the game calls, the getters the
 * stand-in reads.
 */
package com.ck.sdk;

public class PayParams {
    private String productId;
    private int price;
    private String productName;
    private String productDesc;
    private int buyNum;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }
}
