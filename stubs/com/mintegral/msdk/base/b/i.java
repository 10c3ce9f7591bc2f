// Stand-in for the ad SDK's database (an ad service, not rebuilt).
package com.mintegral.msdk.base.b;

import android.content.Context;

public class i {
    private final Context context;

    private i(Context context) {
        this.context = context;
    }

    public static i a(Context context) {
        return new i(context);
    }
}
