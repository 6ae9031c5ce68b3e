/*
 * Stand-in for the CK billing SDK's listener interface, as the game implements it.
 */
package com.ck.sdk;

public interface ICKSDKListener {
    void onInitResult(InitResult result);

    void onLoginResult(LoginResult result);

    void onPayResult(PayResult result);

    void onLogout();

    void onResult(int code, String msg);

    void onSwitchAccount();

    void onSwitchAccount(LoginResult result);

    void onAuthResult(boolean isSucess, int code, String msg, String userId);
}
