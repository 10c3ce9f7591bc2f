// Stand-in for the ad SDK's campaign entity (an ad service, not rebuilt): one ad parsed from JSON.
package com.mintegral.msdk.base.entity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CampaignEx {
    private final JSONObject json;
    private final List<String> adUrlList = new ArrayList<>();
    private final Map<Integer, String> advImpList = new HashMap<>();

    CampaignEx(JSONObject json) {
        this.json = json;
        JSONArray urls = json.optJSONArray("ad_url_list");
        for (int i = 0; urls != null && i < urls.length(); i++) {
            adUrlList.add(urls.optString(i));
        }
        JSONObject timed = json.optJSONObject("adv_imp");
        if (timed != null) {
            for (Iterator<String> keys = timed.keys(); keys.hasNext(); ) {
                String time = keys.next();
                advImpList.put(Integer.valueOf(time), timed.optString(time));
            }
        }
    }

    public String getId() {
        return json.optString("id");
    }

    public String getImpressionURL() {
        return json.optString("impression_url");
    }

    public String getOnlyImpressionURL() {
        return json.optString("only_impression_url");
    }

    public String getNoticeUrl() {
        return json.optString("notice_url", null);
    }

    public String getClickURL() {
        return json.optString("click_url");
    }

    public int getTImp() {
        return json.optInt("timp");
    }

    public List<String> getAdUrlList() {
        return adUrlList;
    }

    /** Playback time to URL; the player listener removes entries as they fire. */
    public Map<Integer, String> getAdvImpList() {
        return advImpList;
    }
}
