/*
 * Returns the milliseconds since boot, counting deep sleep, as a decimal string.
 */
package com.elvidor.stone.tools;

import android.os.SystemClock;

public class SysInfo {
    public static String elapsedRealtime() {
        return String.valueOf(SystemClock.elapsedRealtime());
    }
}
