// Stand-in for the ad SDK's log (an ad service, not rebuilt).
package com.mintegral.msdk.base.utils;

import android.util.Log;

public class g {
    public static void b(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
