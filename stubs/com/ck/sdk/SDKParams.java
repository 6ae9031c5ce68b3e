/*
 * Stand-in for the CK billing SDK's params: the key=value lines of its params file.
 */
package com.ck.sdk;

import java.util.Properties;

public class SDKParams extends Properties {
    public String getString(String key) {
        return getProperty(key);
    }
}
