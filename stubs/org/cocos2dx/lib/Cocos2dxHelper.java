// Stand-in for the Cocos engine's helper (a host, not rebuilt): runs the Runnable at once.
package org.cocos2dx.lib;

public class Cocos2dxHelper {
    public static void runOnGLThread(Runnable runnable) {
        // This stub runs the Runnable at once on the calling thread, unlike Cocos2d-x, which
        // queues it to run later on the GL thread.
        runnable.run();
    }
}
