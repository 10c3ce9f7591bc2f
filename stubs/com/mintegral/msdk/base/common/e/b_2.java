// Stand-in for the ad SDK's click handler (an ad service, not rebuilt).
package com.mintegral.msdk.base.common.e;

import android.content.Context;

public class b_2 {
    private final Context context;

    public b_2(Context context) {
        this.context = context;
    }
}
