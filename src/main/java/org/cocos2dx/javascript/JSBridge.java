/*
 * Passes script text from Java to the Cocos JavaScript engine: callJSString queues a task on the
 * GL thread, and that task evaluates the string.
 */
package org.cocos2dx.javascript;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class JSBridge {
    /**
     * Runs js in the Cocos JavaScript engine on the engine's GL thread.
     */
    public static void callJSString(final String js) {
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(js);
            }
        });
    }
}
