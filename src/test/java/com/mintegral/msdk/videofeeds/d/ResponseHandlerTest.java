/*
 * Checks how the response handler c, built for one request type, routes a parsed response to its
 * callbacks. A recording subclass turns each callback into a string, so each test compares the
 * exact calls in order. Ads responses are expected at the unit callback and then the count, frames
 * responses only at the count, failures and empty lists at the status callback, and request type 2
 * nowhere.
 */
package com.mintegral.msdk.videofeeds.d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.mintegral.msdk.base.entity.CampaignUnit;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Does the SDK caller's part: a handler for one request type that records its callbacks. */
@RunWith(RobolectricTestRunner.class)
public class ResponseHandlerTest {
    private static class Handler extends c {
        final List<String> calls = new ArrayList<>();

        Handler(int requestType) {
            super(requestType);
        }

        @Override
        public void b(int status, String msg) {
            calls.add("b " + status + " " + msg);
        }

        @Override
        public void b(CampaignUnit unit) {
            // Reads the first two ads, so a response reaching it must hold at least two.
            calls.add("unit " + unit.getAds().get(0).getId() + " " + unit.getAds().get(1).getId());
        }

        @Override
        public void d(int count) {
            calls.add("d " + count);
        }
    }

    private static List<String> respond(int requestType, String json) throws JSONException {
        Handler handler = new Handler(requestType);
        handler.a(new JSONObject(json));
        return handler.calls;
    }

    @Test
    public void adsResponseReachesTheUnitAndItsCount() throws JSONException {
        assertEquals(List.of("unit a1 a2", "d 2"),
                respond(0, "{status:1, data:{ads:[{id:'a1'}, {id:'a2'}]}}"));
    }

    @Test
    public void adsFailuresReachTheStatusCallback() throws JSONException {
        // Status 1 with an empty ads list still ends at the status callback with the message.
        assertEquals(List.of("b 1 empty"), respond(0, "{status:1, msg:'empty', data:{ads:[]}}"));
        assertEquals(List.of("b -1 denied"), respond(0, "{status:-1, msg:'denied'}"));
    }

    @Test
    public void framesResponseReportsOnlyItsCount() throws JSONException {
        assertEquals(List.of("d 3"), respond(1, "{status:1, data:{frames:[{}, {}, {}]}}"));
        assertEquals(List.of("b 1 none"), respond(1, "{status:1, msg:'none', data:{frames:[]}}"));
        assertEquals(List.of("b 0 bad"), respond(1, "{status:0, msg:'bad'}"));
    }

    @Test
    public void otherRequestTypeCallsNothing() throws JSONException {
        // A valid ads response is ignored for request type 2.
        assertEquals(List.of(), respond(2, "{status:1, data:{ads:[{id:'a1'}]}}"));
    }

    @Test
    public void errorCodeReachesTheStatusCallbackWithAMessageNamingIt() {
        Handler handler = new Handler(0);
        handler.a(504);
        assertEquals(1, handler.calls.size());
        String call = handler.calls.get(0);
        // The prefix b 504 and a space is 6 characters, so the search from index 6 needs 504 again
        // in the message.
        assertTrue(call, call.startsWith("b 504 ") && call.indexOf("504", 6) > 0);
    }
}
