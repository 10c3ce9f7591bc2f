// Stand-in for the ad SDK's video download task (an ad service, not rebuilt): ignores the flag.
package com.mintegral.msdk.videocommon.download;

public class a {
    public void a(boolean flag) {
    }
}
