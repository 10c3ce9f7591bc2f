// Stand-in for the ad SDK's tracking URL sender (an ad service, not rebuilt): logs the URL.
package com.mintegral.msdk.click;

import android.content.Context;

import com.mintegral.msdk.base.entity.CampaignEx;
import com.mintegral.msdk.base.utils.g;

public class a {
    public static void a(Context context, CampaignEx campaign, String unitId, String url, boolean a, boolean b) {
        g.b("click", unitId + " " + url);
    }
}
