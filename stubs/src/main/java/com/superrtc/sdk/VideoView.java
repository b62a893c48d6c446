/*
 * Stand-in for Easemob's RTC VideoView (com.superrtc.sdk), which is not served: a plain view that
 * CallSurfaceView draws the call on; no video reaches it here.
 */
package com.superrtc.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class VideoView extends SurfaceView {

    public VideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
