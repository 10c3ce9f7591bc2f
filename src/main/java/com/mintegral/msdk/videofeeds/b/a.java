/*
 * Static state shared by all feed video listener instances; reportOnlyImpression writes it.
 */
package com.mintegral.msdk.videofeeds.b;

import java.util.HashMap;
import java.util.Map;

public class a {
    /** Send time of each only-impression URL, keyed by the URL. */
    public static Map<String, Long> d = new HashMap<>();
}
