// Stand-in for the ad SDK's database (an ad service, not rebuilt).
package com.mintegral.msdk.base.b;

import android.content.Context;

public class i {
    public static i a(Context context) {
        return new i();
    }
}
