// Stand-in for the ad SDK's video player listener (an ad service, not rebuilt).
package com.mintegral.msdk.playercommon;

public interface c {
    void OnBufferingEnd();

    void OnBufferingStart(String bufferId);

    void onPlayCompleted();

    void onPlayError(String errorString);

    void onPlayProgress(int timeMS, int totalTime);

    void onPlayProgressMS(int completed, int total);

    void onPlayStarted(int mute);

    void onPlaySetDataSourceError(String errorStr);
}
