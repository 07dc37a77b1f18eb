/*
 * Writes a message to the debug log under the tag LogUtil.
 */
package com.ixrelin.lxgjsj.network;

import android.util.Log;

public class LogUtil {
    public static void log(String message) {
        Log.d("LogUtil", message);
    }
}
