package com.ralvator.sdk.analytics;

import android.content.Context;
import android.os.CountDownTimer;

/**
 * Timeout that stops updates and falls back to the network fix; context must be set before
 * onFinish runs.
 */
final class LocationTimer extends CountDownTimer {

    Context context;

    protected LocationTimer() {
        // A single 30 s tick works as the timeout, as LocationHelper's own timer does.
        super(30000L, 30000L);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        //No code required
    }

    @Override
    public void onFinish() {
        LocationHelper.stopLocationUpdates(context);
        // Keeps any fix already stored and falls back only when none exists.
        if(RalvaTorSDK.getInstance().getLocation() == null) {
            RalvaTorSDK.getInstance().setLocation(LocationHelper.getLastKnownNetworkLocation(context));
        }
    }
}
