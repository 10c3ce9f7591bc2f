// Stand-in for the ad SDK's impression record (an ad service, not rebuilt): logs it.
package com.mintegral.msdk.base.common.a;

import com.mintegral.msdk.base.entity.CampaignEx;
import com.mintegral.msdk.base.utils.g;

public class c {
    public static void b(String unitId, CampaignEx campaign, String scene) {
        g.b("impression", unitId + " " + campaign.getId() + " " + scene);
    }
}
