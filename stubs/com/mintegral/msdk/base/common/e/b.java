// Stand-in for the ad SDK's click handler (an ad service, not rebuilt).
package com.mintegral.msdk.base.common.e;

import android.content.Context;

public class b {
    public b(Context context) {
    }
}
