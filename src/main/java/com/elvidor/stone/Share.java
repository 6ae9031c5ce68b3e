/*
 * Both share methods have empty bodies, so calls have no effect.
 */
package com.elvidor.stone;

public class Share {

    public static void send(float shareTo, String title, String content) {
    }
    public static void sendCallback(int isSuccess, String msg) {
    }
}
