/*
 * Video view that, once made touchable, turns gestures into camera callbacks. A one-finger tap
 * reports a focus point together with the view's size, and a two-finger move reports zoom in or
 * out. Fields carry the gesture state between events, and callbacks go to the last listener set.
 * When not touchable, touches go to the base view.
 */
package com.hyphenate.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.superrtc.sdk.VideoView;

public class CallSurfaceView extends VideoView {
    private boolean isSubOrPub = false;
    private boolean isTouchable = false;
    private CallCameraListener callCameraListener;

    private int width, height;
    /**
     * isSingle marks a gesture that has stayed one-finger since ACTION_DOWN; isDouble is true
     * while a second pointer is down.
     */
    private boolean isSingle = true, isDouble = false;
    private float focusX = 0, focusY = 0;

    public CallSurfaceView(Context context) {
        this(context, null);
    }

    public CallSurfaceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CallSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isSubOrPub() {
        return isSubOrPub;
    }

    public void setSubOrPub(boolean subOrPub) {
        isSubOrPub = subOrPub;
    }

    public void setTouchable(boolean touchable) {
        isTouchable = touchable;
    }

    private void handleFocus() {
        width = getWidth();
        height = getHeight();

        if (callCameraListener != null) {
            callCameraListener.onFocus(focusX, focusY, width, height);
        }
    }

    /**
     * Finger distance from the previous two-finger event, compared with the next move to pick the
     * zoom direction.
     */
    private float oldZoom ;
    /**
     * Euclidean distance between pointers 0 and 1, e.g. points (0,0) and (3,4) give 5; it needs at
     * least two pointers.
     */
    private float getZoom(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    private void handleZoom(boolean isZoomIn) {
        if (callCameraListener != null) {
            callCameraListener.onZoom(isZoomIn);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isTouchable) {
            return super.onTouchEvent(event);
        } else {
            // Masking strips the pointer index from the action, so secondary-pointer events match
            // ACTION_POINTER_DOWN and ACTION_POINTER_UP.
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    // 单点
                    isSingle = true;
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    // 多点
                    isSingle = false;
                    isDouble = true;
                    oldZoom = getZoom(event);
                    break;
                case MotionEvent.ACTION_UP:
                    // Focus fires only if no second finger joined after the first went down, so a
                    // pinch never ends in a focus call.
                    if (isSingle) {
                        // 单点
                        focusX = event.getX();
                        focusY = event.getY();
                        handleFocus();
                    }
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    // isSingle stays false, so after one finger lifts, neither zoom nor focus
                    // fires until the next ACTION_DOWN.
                    isDouble = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (!isSingle) {
                        if (isDouble) {
                            float zoom = getZoom(event);
                            // An equal distance counts as zoom out; e.g. 120 after 100 reports
                            // zoom in, and 120 becomes the new reference.
                            if (zoom > oldZoom) {
                                // 放大
                                handleZoom(true);
                            } else {
                                handleZoom(false);
                            }
                            oldZoom = zoom;
                        }
                    }
                    break;
                default:
                    break;
            }
        }
        // Returning true consumes every event while touchable, so the rest of the gesture keeps
        // arriving here.
        return true;
    }

    public void setCallCameraListener(CallCameraListener listener) {
        this.callCameraListener = listener;
    }

    public interface CallCameraListener {
        // 对焦时调用
        void onFocus(float cx, float cy, int w, int h);

        // 放大缩小时调用
        void onZoom(boolean isZoomIn);
    }
}
