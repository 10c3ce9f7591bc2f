// Stand-in for the ad SDK's network response handler (an ad service, not rebuilt).
package com.mintegral.msdk.base.common.net.a;

public abstract class a {
    private long lastResponseTime;

    public abstract void a(int errorCode);

    public abstract void a(Object response);

    /** Receives the number of ads or frames. */
    public abstract void d(int count);

    public void a(long time) {
        lastResponseTime = time;
    }

    public String c(int errorCode) {
        return "request failed, errorCode = " + errorCode;
    }
}
