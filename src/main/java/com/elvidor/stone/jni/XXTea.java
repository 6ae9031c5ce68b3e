/*
 * Exposes a native routine that turns text into encrypted bytes, from the cocos2dlua library that
 * the static block loads when the class initialises.
 */
package com.elvidor.stone.jni;

public class XXTea {
    public static native byte[] encrypt(String text, int length);

    static {
        try {
            System.loadLibrary("cocos2dlua");
        } catch (UnsatisfiedLinkError e) {
            System.out.println("SF::loadLibrary ERROR");
            e.printStackTrace();
        }
    }
}
