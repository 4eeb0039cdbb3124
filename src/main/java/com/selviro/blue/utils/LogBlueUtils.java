/*
 * Static switch for error-level logcat output; nothing is printed until setLog turns it on with a
 * tag.
 */
package com.selviro.blue.utils;

import android.util.Log;

public class LogBlueUtils {
    private static boolean isLog = false;
    private static String tag = "blue";

    public static void setLog(boolean log, String logTag) {
        isLog = log;
        tag = logTag;
    }

    public static void e(String msg) {
        if (isLog) {
            Log.e(tag, msg);
        }
    }
}
