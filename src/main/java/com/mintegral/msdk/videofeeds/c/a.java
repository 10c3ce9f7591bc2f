/*
 * Reports the playback of one feed video ad from the player's callbacks. onPlayProgress does
 * nearly all the work: on each tick before completion it may send the impression (through
 * reportImpression and reportOnlyImpression), the timed progress URLs and the ad URL list, and on
 * every tick it reports playback start or replay start. onPlayCompleted sets completed, which ends
 * all progress-driven sends, so a completion must come before any replay report. onPlayError and
 * OnBufferingStart pass their text to the d callback. progressUrls and the static map in
 * videofeeds.b.a are changed in place.
 */
package com.mintegral.msdk.videofeeds.c;

import android.content.Context;
import android.text.TextUtils;

import com.mintegral.msdk.base.b.i;
import com.mintegral.msdk.base.b.m;
import com.mintegral.msdk.base.b.w;
import com.mintegral.msdk.base.common.e.b;
import com.mintegral.msdk.base.entity.CampaignEx;
import com.mintegral.msdk.base.entity.q;
import com.mintegral.msdk.base.utils.g;

import java.util.Iterator;
import java.util.Map;

/**
 * Player listener for one feed video ad that turns playback callbacks into reports. Flags keep
 * start, completion, impression and error reports to one per instance. Replay start and replay
 * completion alternate instead.
 */
public class a implements com.mintegral.msdk.playercommon.c {
    private static final String TAG = "com.mintegral.msdk.videofeeds.c.a";
    /**
     * Only tested for null: without it, the timed and ad-list URL sends in onPlayProgress are
     * skipped.
     */
    private b clickHandler;
    private Context context;
    /**
     * Built with the click handler from a non-null context; onPlayError stores its event only when
     * this exists.
     */
    private w eventStore;

    private boolean started;
    private boolean completed;
    private boolean errorReported; // 错误只需要回调一次
    private boolean impressionSent; // 需要保证广告的展示上报等逻辑只调用一次
    private com.mintegral.msdk.videocommon.download.a downloadHandler;
    /**
     * Set after the ad URL list has been walked once, even when every URL in it was skipped.
     */
    private boolean adUrlsSent;

    private CampaignEx campaign;
    private String unitId;
    /**
     * True from a replay start report (3) until the next completion report (4) clears it.
     */
    private boolean replayStarted;
    private d callback;
    /**
     * Keys are compared with timeMS in onPlayProgress; null when the campaign was null.
     */
    private Map<Integer, String> progressUrls;

    /**
     * Leaves every field null or false, so the sends that test campaign, context or callback are
     * skipped, while the playback reports in onPlayProgress and onPlayCompleted are still called
     * with a null context and campaign.
     */
    public a() {
    }


    /**
     * With a null context, no click handler or event store is built, so the URL sends in
     * onPlayProgress that check clickHandler are skipped. Entries of the map from getAdvImpList
     * are removed as they fire.
     */
    public a(com.mintegral.msdk.videocommon.download.a handler, Context context, CampaignEx campaign, String unitId, d cb) {
        this.downloadHandler = handler;
        this.context = context;
        this.campaign = campaign;
        this.unitId = unitId;
        this.callback = cb;
        if (context != null) {
            this.clickHandler = new b(context);
            this.eventStore = w.a(i.a(context));
        }
        if (campaign != null) {
            progressUrls = campaign.getAdvImpList();
        }
    }

    /**
     * The impression URL is sent only when it is non-empty. The campaign id is written on a
     * background thread whenever campaignEx is non-null, even without a URL. A failed write is
     * only logged.
     */
    private void reportImpression(final CampaignEx campaignEx) {
        try {

            if (campaignEx != null && !TextUtils.isEmpty(campaignEx.getImpressionURL())) {
                com.mintegral.msdk.click.a.a(context, campaignEx, unitId, campaignEx.getImpressionURL(), false, true);
                // Only onPlayProgress calls this, always with the campaign field, so the argument
                // and the field here are the same object.
                com.mintegral.msdk.base.common.a.c.b(unitId, campaign, "videofeeds");
            }
            if (campaignEx != null) {
                // A new thread starts on each call, so the database write does not hold up the
                // player callback that triggered it.
                new Thread(new Runnable() {

                    @Override
                    public void run() {

                        try {
                            if (context != null) {
                                m dao = m.a(i.a(context));
                                dao.b(campaignEx.getId());
                            }
                        } catch (Exception e) {
                            g.d(TAG, "campain can't insert db");
                        }

                    }

                }).start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Nothing is sent while the shared map in videofeeds.b.a is null. The send time is stored
     * under the URL before the request goes out.
     */
    private void reportOnlyImpression(CampaignEx campaignEx) {
        try {
            if (campaignEx != null && !TextUtils.isEmpty(campaignEx.getOnlyImpressionURL())) {
                if (com.mintegral.msdk.videofeeds.b.a.d != null) {
                    // put replaces an earlier time for the same URL, so the map keeps the latest
                    // send.
                    com.mintegral.msdk.videofeeds.b.a.d.put(campaignEx.getOnlyImpressionURL(), System.currentTimeMillis());
                    com.mintegral.msdk.click.a.a(context, campaignEx, unitId, campaignEx.getOnlyImpressionURL(), false, true);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void OnBufferingEnd() {

    }

    /**
     * Every buffering start is reported to the callback as a timeout. Unlike onPlayError, no flag
     * limits this.
     */
    @Override
    public void OnBufferingStart(String bufferId) {
        if (callback != null) {
            callback.a("player buffer timeout");
        }
        g.b(TAG, "onBufferTimeOut");
    }

    /**
     * Returns the callback given to the constructor, or null after the no-arg one.
     */
    public final d a() {
        return callback;
    }

    /**
     * The first completion reports 2 and sets completed. A later completion reports 4 only if a
     * replay start was reported since, and then re-arms the replay start.
     */
    @Override
    public void onPlayCompleted() {
        g.b(TAG, "onPlayCompleted");
        if (!completed) {
            // A completion reports 2 even if no start was reported. For example, tick, complete,
            // tick, complete, complete reports 1, 2, 3, 4 and then nothing, since replayStarted is
            // false by the third completion.
            com.mintegral.msdk.videocommon.d.a.a(context, campaign, 2,unitId);
            completed = true;
        } else {
            if (replayStarted) {
                com.mintegral.msdk.videocommon.d.a.a(context, campaign, 4,unitId);
                replayStarted = false;
            }
        }
    }

    /**
     * Only the first error reaches the callback. The download handler and the stored event run on
     * every call.
     */
    @Override
    public void onPlayError(String errorString) {
        // errorReported is set only when a callback exists, so with a null callback the flag stays
        // false.
        if (callback != null && !errorReported) {
            callback.a(errorString);
            errorReported = true;
        }
        g.b(TAG, "onPlayError errorStr:" + errorString);
        if (downloadHandler != null) {
            downloadHandler.a(true);
        }

        try {
            // An empty or null error text stores nothing, though it was already passed to the
            // callback above.
            if (campaign != null && !TextUtils.isEmpty(errorString) && context != null) {
                // The type and the name from utils.c.a come from the same reading, so the two
                // describe one network state.
                int netState = com.mintegral.msdk.base.utils.c.s(context);
                // A fixed reason code, passed as the event's first value.
                String reason = "2000024";
                // The notice URL is preferred, and the click URL is used only when the notice URL
                // is null.
                String clickUrl = campaign.getNoticeUrl() != null ? campaign.getNoticeUrl() : campaign.getClickURL();
                q event = new q(reason, netState, clickUrl, errorString, com.mintegral.msdk.base.utils.c.a(context, netState));
                if (eventStore != null) {
                    eventStore.a(event);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With TImp 0, the impression fires on the first tick. Otherwise timeMS must equal min(TImp,
     * totalTime) exactly. For example, TImp 5 and total 30 fire at 5, while TImp 40 and total 30
     * fire at 30. Progress stops triggering reports once playback has completed.
     */
    @Override
    public void onPlayProgress(int timeMS, int totalTime) {
        try {
            // Once completed is set, the impression and URL sends below are skipped for the rest
            // of the instance's life, so replays send none of them.
            if (!completed) {
                try {
                    if (!impressionSent && campaign != null) {
                        if (campaign.getTImp() != 0) {
                            if (timeMS == Math.min(campaign.getTImp(), totalTime)) {
                                reportImpression(campaign);
                                reportOnlyImpression(campaign);
                                if (callback != null) {
                                    callback.b();
                                }
                                impressionSent = true;
                            }
                        } else {
                            reportImpression(campaign);
                            reportOnlyImpression(campaign);
                            impressionSent = true;
                            if (callback != null) {
                                callback.b();
                            }
                        }
                    }
                } catch (Exception e) {
                    // Caught here so that a failure in the impression step still lets the URL step
                    // below run.
                    e.printStackTrace();
                }

                try {
                    if (campaign != null) {
                        // Keys are playback times. Each URL is sent once, when timeMS equals its
                        // key, and is then removed so it cannot repeat.
                        if (progressUrls != null && progressUrls.size() > 0) {
                            // Removal goes through the iterator, since removing from the map while
                            // iterating it would throw ConcurrentModificationException.
                            Iterator<Map.Entry<Integer, String>> iterator = progressUrls.entrySet().iterator();

                            while (iterator.hasNext()) {
                                Map.Entry<Integer, String> entry = iterator.next();
                                Integer key = entry.getKey();
                                String value = entry.getValue();
                                // An entry stays in the map when its URL is empty or no click
                                // handler exists, and then it is checked again on every tick.
                                if (timeMS == key && clickHandler != null && !TextUtils.isEmpty(value)) {
                                    com.mintegral.msdk.click.a.a(context, campaign, unitId, value, false, false);
                                    iterator.remove();
                                }
                            }

                        } else {
                            // This runs only when no timed map exists. All ad URLs go out together
                            // on the first tick, and adUrlsSent stops any repeat.
                            if (campaign.getAdUrlList() != null && campaign.getAdUrlList().size() > 0 && !adUrlsSent) {
                                for (int i = 0; i < campaign.getAdUrlList().size(); i++) {
                                    String adUrl = campaign.getAdUrlList().get(i);
                                    // Without a click handler every URL is skipped, yet adUrlsSent
                                    // still becomes true below, so this instance never sends them.
                                    if (clickHandler != null && !TextUtils.isEmpty(adUrl)) {

                                        com.mintegral.msdk.click.a.a(context, campaign, unitId, adUrl, false, true);

                                    }
                                }
                                adUrlsSent = true;
                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            // Playback start is detected here, not in onPlayStarted. The first tick reports 1.
            // After completion, the first tick reports 3, until the next completion clears
            // replayStarted.
            g.b(TAG, "onPlayStarted");
            // Unlike the sends above, this block runs after completion too, and also with a null
            // campaign.
            if (!completed) {
                if (!started) {
                    com.mintegral.msdk.videocommon.d.a.a(context, campaign, 1,unitId);
                    started = true;
                }
            } else {
                if (!replayStarted) {
                    com.mintegral.msdk.videocommon.d.a.a(context, campaign, 3,unitId);
                    replayStarted = true;
                }
            }
            // Called on every tick, with the same argument onPlayError passes.
            if (downloadHandler != null) {
                downloadHandler.a(true);
            }
            g.b(TAG, "onPlayProgress timeCountDown:" + timeMS);
        } catch (Exception e) {
            // Any exception stops here and is printed, so none reaches the player.
            e.printStackTrace();
        }
    }

    @Override
    public void onPlayProgressMS(int completed, int total) {
        g.b(TAG, "onPlayProgressMS");
    }

    @Override
    public void onPlayStarted(int mute) {
        g.b(TAG, "onPlayStarted");

    }

    @Override
    public void onPlaySetDataSourceError(String errorStr) {

    }


}
