// Stand-in for the ad SDK's shown-campaign store (an ad service, not rebuilt): logs what it is given.
package com.mintegral.msdk.base.b;

import com.mintegral.msdk.base.utils.g;

public class m {
    public static m a(i db) {
        return new m();
    }

    public void b(String campaignId) {
        g.b("store", "campaign " + campaignId);
    }
}
