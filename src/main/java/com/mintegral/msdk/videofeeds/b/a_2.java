package com.mintegral.msdk.videofeeds.b;

import java.util.HashMap;
import java.util.Map;

public class a_2 {
    /** Send time of each only-impression URL, keyed by the URL. */
    public static Map<String, Long> d_3 = new HashMap<>();
}
