package com.mintegral.msdk.videofeeds.d;

import com.mintegral.msdk.base.entity.CampaignUnit;
import com.mintegral.msdk.base.utils.g;

import org.json.JSONObject;

/**
 * requestType picks the parser: 0 for ads and 1 for frames. Any other value ignores the response.
 */
public abstract class c extends com.mintegral.msdk.base.common.net.a.a {
    private int requestType;

    public c(int requestType) {
        this.requestType = requestType;
    }

    /**
     * The error code is turned into a message by c(errorCode) before b is called.
     */
    @Override
    public final void a(int errorCode) {
        g.d("", "errorCode = " + errorCode);
        b(errorCode, c(errorCode));
    }


    public abstract void b(int code, String msg);


    /**
     * response must be a JSONObject or the cast throws. The timestamp is recorded on status 1 before
     * parsing, even when the list is empty. In that case b receives status 1 as a failure.
     */
    @Override
    public final void a(Object response) {
        JSONObject content = (JSONObject) response;
        if (requestType == 0) {
            g.d("", "content = " + content);
            int status = content.optInt("status");
            if (1 == status) {
                this.a(System.currentTimeMillis());
                JSONObject data = content.optJSONObject("data");
                CampaignUnit unit = CampaignUnit.parseCampaignUnit(data);
                if (unit != null && unit.getAds() != null && unit.getAds().size() > 0) {
                    this.b(unit);
                    this.d(unit.getAds().size());
                } else {
                    this.b(status, content.optString("msg"));
                }
            } else {
                this.b(status, content.optString("msg"));
            }
        } else if (requestType == 1) {
            g.d("", "content frames = " + content);
            JSONObject data;
            int status = content.optInt("status");
            if (1 == status) {
                this.a(System.currentTimeMillis());
                data = content.optJSONObject("data");
                CampaignUnit unit = CampaignUnit.parseCampaignUnit(data);
                // A successful frames response only reports its count, and b(CampaignUnit) is not
                // called.
                if (unit != null && unit.getListFrames() != null && unit.getListFrames().size() > 0) {
                    this.d(unit.getListFrames().size());

                } else {
                    this.b(status, content.optString("msg"));
                }
            } else {
                this.b(status, content.optString("msg"));
            }
        }

    }

    public abstract void b(CampaignUnit unit);

}
