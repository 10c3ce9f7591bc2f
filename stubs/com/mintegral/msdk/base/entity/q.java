// Stand-in for the ad SDK's error event (an ad service, not rebuilt): holds its five values as text.
package com.mintegral.msdk.base.entity;

public class q {
    private final String text;

    public q(String reason, int netState, String url, String error, String netName) {
        text = reason + " " + netState + " " + netName + " " + url + " " + error;
    }

    @Override
    public String toString() {
        return text;
    }
}
