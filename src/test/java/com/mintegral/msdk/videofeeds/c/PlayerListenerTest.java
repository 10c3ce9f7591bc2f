/*
 * Runs the feed video player listener against campaigns parsed from short JSON snippets and checks
 * what it sends. Each test calls the player callbacks directly in a chosen order, then compares
 * the d callback's record with the lines logged under the tags click, impression, playback and
 * store. The snippet times, timp and the adv_imp keys, are in the same units as timeMS, so a tick
 * matches only when the numbers are equal.
 */
package com.mintegral.msdk.videofeeds.c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.mintegral.msdk.base.entity.CampaignEx;
import com.mintegral.msdk.base.entity.CampaignUnit;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Does the player's part, and the SDK caller's: a callback that records what reaches it. */
@RunWith(RobolectricTestRunner.class)
public class PlayerListenerTest {
    /**
     * JUnit builds a new test instance per test, so this list starts empty in each one.
     */
    private final List<String> callbacks = new ArrayList<>();
    private final d callback = new d() {
        @Override
        public void a(String error) {
            callbacks.add("error " + error);
        }

        @Override
        public void b() {
            callbacks.add("impression");
        }
    };

    private a listener(Context context, String json) throws JSONException {
        // The snippet is wrapped as the one ad of a unit; org.json's lenient parser accepts its
        // unquoted keys and single quotes.
        CampaignEx campaign = CampaignUnit.parseCampaignUnit(new JSONObject("{ads:[" + json + "]}")).getAds().get(0);
        return new a(new com.mintegral.msdk.videocommon.download.a(), context, campaign, "unit1", callback);
    }

    private a listener(String json) throws JSONException {
        // The application context lets the listener build its click handler and event store; the
        // null-context overload tests the case without them.
        return listener(RuntimeEnvironment.getApplication(), json);
    }

    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).toList();
    }

    @Test
    public void impressionFiresAtTImpOnce() throws JSONException {
        a player = listener("{id:'c1', timp:5, impression_url:'http://imp', only_impression_url:'http://only'}");
        player.onPlayProgress(4, 30);
        assertEquals(List.of(), callbacks);
        player.onPlayProgress(5, 30);
        player.onPlayProgress(6, 30);
        // TImp 5 and total 30 give 5: tick 4 sends nothing, tick 5 sends, and tick 6 is stopped by
        // impressionSent.
        assertEquals(List.of("impression"), callbacks);
        assertEquals(List.of("unit1 http://imp", "unit1 http://only"), logs("click"));
        assertEquals(List.of("unit1 c1 videofeeds"), logs("impression"));
        assertTrue(com.mintegral.msdk.videofeeds.b.a.d.containsKey("http://only"));
    }

    @Test
    public void impressionWithTImpZeroFiresOnTheFirstTick() throws JSONException {
        a player = listener("{id:'c1', timp:0}");
        player.onPlayProgress(1, 30);
        player.onPlayProgress(2, 30);
        assertEquals(List.of("impression"), callbacks);
    }

    @Test
    public void timedProgressUrlsFireOnceEachAtTheirTime() throws JSONException {
        // timp 99 with total 30 sets the impression tick to 30, which these ticks never reach. The
        // ad_url_list is held back while the timed map has entries, and the test ends before the
        // emptied map would let it go out.
        a player = listener("{id:'c1', timp:99, adv_imp:{'2':'http://p2', '4':'http://p4'}, ad_url_list:['http://ad']}");
        player.onPlayProgress(1, 30);
        assertEquals(List.of(), logs("click"));
        player.onPlayProgress(2, 30);
        // The repeated tick 2 finds p2 already removed.
        player.onPlayProgress(2, 30);
        assertEquals(List.of("unit1 http://p2"), logs("click"));
        player.onPlayProgress(4, 30);
        assertEquals(List.of("unit1 http://p2", "unit1 http://p4"), logs("click"));
    }

    @Test
    public void adUrlsGoOutTogetherOnTheFirstTickWithoutATimedMap() throws JSONException {
        a player = listener("{id:'c1', timp:99, ad_url_list:['http://a', 'http://b']}");
        player.onPlayProgress(1, 30);
        // No adv_imp gives an empty map, so both URLs go out in list order on tick 1 and
        // adUrlsSent stops tick 2.
        player.onPlayProgress(2, 30);
        assertEquals(List.of("unit1 http://a", "unit1 http://b"), logs("click"));
    }

    @Test
    public void withoutContextNoProgressOrAdUrlIsSent() throws JSONException {
        listener(null, "{id:'c1', timp:99, adv_imp:{'1':'http://p1'}}").onPlayProgress(1, 30);
        listener(null, "{id:'c2', timp:99, ad_url_list:['http://a']}").onPlayProgress(1, 30);
        assertEquals(List.of(), logs("click"));
    }

    @Test
    public void playbackReportsStartCompletionReplayAndReplayCompletion() throws JSONException {
        a player = listener("{id:'c1', timp:99}");
        // These calls give 1, nothing, 2, 3, nothing, 4, and the third completion gives nothing,
        // since replayStarted was cleared.
        player.onPlayProgress(1, 30);
        player.onPlayProgress(2, 30);
        player.onPlayCompleted();
        player.onPlayProgress(1, 30);
        player.onPlayProgress(2, 30);
        player.onPlayCompleted();
        player.onPlayCompleted();
        assertEquals(List.of("1 c1", "2 c1", "3 c1", "4 c1"), logs("playback"));
    }

    @Test
    public void firstErrorReachesTheCallbackAndEveryErrorIsStored() throws JSONException {
        // Without notice_url the click_url is used in the stored event.
        a player = listener("{id:'c1', click_url:'http://click'}");
        player.onPlayError("decode failed");
        player.onPlayError("io failed");
        assertEquals(List.of("error decode failed"), callbacks);
        List<String> events = logs("store");
        // Storing has no once-only flag, so each error adds an event; index 1 is the second.
        assertEquals(2, events.size());
        assertTrue(events.get(1).startsWith("event 2000024 ") && events.get(1).contains("http://click io failed"));
    }

    @Test
    public void everyBufferingStartReachesTheCallbackAsATimeout() throws JSONException {
        a player = listener("{id:'c1'}");
        player.OnBufferingStart("b1");
        player.OnBufferingStart("b2");
        assertEquals(List.of("error player buffer timeout", "error player buffer timeout"), callbacks);
    }
}
