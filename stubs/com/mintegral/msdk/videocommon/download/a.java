// Stand-in for the ad SDK's video download task (an ad service, not rebuilt): keeps the flag.
package com.mintegral.msdk.videocommon.download;

public class a {
    private boolean flag;

    public void a(boolean flag) {
        this.flag = flag;
    }
}
