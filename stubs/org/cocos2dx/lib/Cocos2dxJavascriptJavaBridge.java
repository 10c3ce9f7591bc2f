// Stand-in for the Cocos engine's JavaScript bridge (a host, not rebuilt): logs the script.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static void evalString(String js) {
        // This stub only logs the script, unlike Cocos2d-x, which hands it to the JavaScript
        // engine to evaluate.
        Log.i("Cocos2dxJavascriptJavaBridge", js);
    }
}
