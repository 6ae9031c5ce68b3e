/*
 * Declares native lookups for system and game configuration strings, served by the cocos2dlua
 * library that the static block loads when the class initialises.
 */
package com.elvidor.stone.jni;

public class Storage {
    public static native String getSysConfig(String key);
    public static native String getGameConfig();

    static {
        try {
            System.loadLibrary("cocos2dlua");
        } catch (UnsatisfiedLinkError e) {
            System.out.println("SF::loadLibrary ERROR");
            e.printStackTrace();
        }
    }
}
