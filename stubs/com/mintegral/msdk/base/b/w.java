// Stand-in for the ad SDK's event store (an ad service, not rebuilt): logs what it is given.
package com.mintegral.msdk.base.b;

import com.mintegral.msdk.base.entity.q;
import com.mintegral.msdk.base.utils.g;

public class w {
    public static w a(i db) {
        return new w();
    }

    public void a(q event) {
        g.b("store", "event " + event);
    }
}
