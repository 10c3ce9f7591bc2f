package com.mintegral.msdk.videofeeds.c;

/**
 * Callback of one feed video ad, handed in by the SDK's caller.
 */
public interface d {
    /** A playback error or a buffering timeout. */
    void a(String error);

    /** The impression was reported. */
    void b();
}
