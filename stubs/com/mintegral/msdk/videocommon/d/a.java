// Stand-in for the ad SDK's playback report (an ad service, not rebuilt): logs the type and campaign id.
package com.mintegral.msdk.videocommon.d;

import android.content.Context;

import com.mintegral.msdk.base.entity.CampaignEx;
import com.mintegral.msdk.base.utils.g;

public class a {
    public static void a(Context context, CampaignEx campaign, int type, String unitId) {
        g.b("playback", type + " " + campaign.getId());
    }
}
