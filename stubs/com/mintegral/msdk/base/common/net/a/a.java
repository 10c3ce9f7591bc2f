// Stand-in for the ad SDK's network response handler (an ad service, not rebuilt).
package com.mintegral.msdk.base.common.net.a;

public abstract class a {
    public abstract void a(int errorCode);

    public abstract void a(Object response);

    /** Receives the number of ads or frames. */
    public abstract void d(int count);

    /** Receives the response time; the stand-in has no use for it. */
    public void a(long time) {
    }

    public String c(int errorCode) {
        return "request failed, errorCode = " + errorCode;
    }
}
