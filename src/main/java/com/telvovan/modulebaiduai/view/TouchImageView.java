/*
 * A zoomable image view that draws its bitmap through its own matrix: one finger pans, two fingers
 * pinch-zoom, and a quick second tap toggles between the fit-to-view scale and maxScale.
 * setViewSize must run after a BitmapDrawable is set and the view size is known, because it loads
 * the bitmap and computes the fit scale and centered start position. Each gesture step builds a
 * candidate transform in workMatrix from the savedMatrix snapshot, checks it with canScroll or
 * isScaleWithinBounds, and copies it to imageMatrix only if it passes. When the last finger lifts,
 * fixTranslation pulls gaps at the edges closed or recenters a small image.
 */
package com.telvovan.modulebaiduai.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

public class TouchImageView extends AppCompatImageView {

    private static final int MODE_NONE = 0;
    private static final int MODE_DRAG = 1;
    private static final int MODE_ZOOM = 2;
    private static final int DOUBLE_TAP_TIME_MS = 300;
    private static final int MIN_ZOOM_DISTANCE = 10;
    private static final int RIGHT_EDGE = 0;
    private static final int LEFT_EDGE = 1;
    private static final int BOTTOM_EDGE = 2;
    private static final int TOP_EDGE = 3;
    private int viewWidth;
    private int viewHeight;
    private int imageWidth;
    private int imageHeight;
    private float minScale; // The minimum scale (also the starting scale).
    private static float maxScale = 3; // The maximum amount that a user can zoom in.
    private PointF startPoint = new PointF();
    private PointF midPoint = new PointF();
    private float startDistance; // Pinch distance when the zoom gesture started.
    /**
     * The transform onDraw uses; gesture code writes to it only after a candidate passes its
     * checks.
     */
    private Matrix imageMatrix = new Matrix();
    /**
     * Scratch matrix for candidate transforms; getBoundPoints reads it, so callers must load it
     * before asking for bounds.
     */
    private Matrix workMatrix = new Matrix();
    /**
     * Snapshot taken at gesture start or after the last accepted step; zoom and drag candidates
     * are built from it, not from imageMatrix.
     */
    private Matrix savedMatrix = new Matrix();
    private int mode = MODE_NONE;
    /**
     * Only onDoubleTap flips this, so a pinch zoom does not change which way the next double tap
     * goes.
     */
    private boolean isZoomed = false;
    /**
     * Event time of the previous ACTION_DOWN, compared with the next one to detect a double tap.
     */
    private long lastTouchTime = 0;
    /**
     * Stays null until setViewSize runs; while null, onDraw draws nothing and ACTION_UP skips
     * fixTranslation.
     */
    private Bitmap bitmap = null;

    public TouchImageView(Context context) {
        super(context);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Throws ClassCastException if the drawable is not a BitmapDrawable. Example: a 1080x1920 view
     * and a 2160x1440 image give scaleX 0.5 and scaleY 1.333, so minScale is 0.5. The image
     * becomes 1080x720, with startX 0 and startY (1920-720)/2 = 600.
     */
    public void setViewSize(int mWidth, int mHeight) {
        viewWidth = mWidth;
        viewHeight = mHeight;

        bitmap = ((BitmapDrawable) getDrawable()).getBitmap();
        imageWidth = bitmap.getWidth();
        imageHeight = bitmap.getHeight();

        //Scale the image
        float scaleX = (float) viewWidth / imageWidth;
        float scaleY = (float) viewHeight / imageHeight;
        // Taking the smaller factor makes the whole image fit inside the view on both axes.
        minScale = scaleX < scaleY ? scaleX : scaleY;

        float startX = ((float) viewWidth - (imageWidth * minScale)) / 2;
        float startY = ((float) viewHeight - (imageHeight * minScale)) / 2;

        setScaleType(ImageView.ScaleType.MATRIX);
        workMatrix.reset();
        workMatrix.postScale(minScale, minScale);
        workMatrix.postTranslate(startX, startY);
        imageMatrix.set(workMatrix);
        invalidate();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        // super.onDraw is not called, so only the bitmap is drawn, through imageMatrix, instead of
        // the ImageView drawable.
        if (bitmap == null) return;
        canvas.save();
        canvas.drawBitmap(bitmap, imageMatrix, null);
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Masking drops the pointer index bits, so a second finger shows up as ACTION_POINTER_DOWN
        // rather than an indexed action value.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            //Set the gesture mode
            case MotionEvent.ACTION_DOWN:
                mode = MODE_DRAG;
                startPoint.x = event.getX();
                startPoint.y = event.getY();
                savedMatrix.set(imageMatrix);
                //Double tap
                if ((event.getEventTime() - lastTouchTime) < DOUBLE_TAP_TIME_MS) {
                    onDoubleTap(event.getX(), event.getY());
                    savedMatrix.set(imageMatrix);
                }
                lastTouchTime = event.getEventTime();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A pinch starts only if the two fingers are more than 10 px apart, which also
                // keeps the later division by startDistance away from near-zero. Otherwise the
                // mode stays as drag.
                if (getPinchDistance(event) > MIN_ZOOM_DISTANCE) {
                    mode = MODE_ZOOM;
                    startDistance = getPinchDistance(event);
                    savedMatrix.set(imageMatrix);
                    calculateMidPoint(midPoint, event);
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting one of two fingers ends the gesture. The remaining finger does not drag
                // until a new ACTION_DOWN.
                mode = MODE_NONE;
                break;
            case MotionEvent.ACTION_UP:
                mode = MODE_NONE;
                if (bitmap != null) {
                    fixTranslation();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == MODE_ZOOM) {
                    //Change the scale
                    float scale = (getPinchDistance(event) / startDistance);
                    // Changes within 1% are ignored so small finger jitter does not redraw.
                    if (scale > 1.01 || scale < 0.99) {
                        workMatrix.set(savedMatrix);
                        workMatrix.postScale(scale, scale, midPoint.x,
                                midPoint.y);
                        // If the check fails, imageMatrix keeps the last accepted zoom, and the
                        // next move is tried again from the same snapshot.
                        if (isScaleWithinBounds()) {
                            imageMatrix.set(workMatrix);
                            invalidate();
                        }
                    }
                } else if ((mode == MODE_DRAG)
                        && getDistanceFromPoint(event, startPoint) > 1) {
                    workMatrix.set(savedMatrix);
                    // Horizontal and vertical moves are tried one after the other, so a blocked
                    // axis does not stop the other from moving. canScroll judges the candidate in
                    // workMatrix. An accepted step is stored in savedMatrix so the vertical step
                    // builds on it; a rejected one is undone.
                    workMatrix.postTranslate(event.getX() - startPoint.x, 0);
                    if (event.getX() > startPoint.x) {
                        if (canScroll(LEFT_EDGE)) {
                            savedMatrix.set(workMatrix);
                        } else {
                            workMatrix.set(savedMatrix);
                        }
                    } else {
                        if (canScroll(RIGHT_EDGE)) {
                            savedMatrix.set(workMatrix);
                        } else {
                            workMatrix.set(savedMatrix);
                        }
                    }
                    // Same accept-or-undo step for the vertical move, starting from whatever the
                    // horizontal step left in workMatrix.
                    workMatrix.postTranslate(0, event.getY() - startPoint.y);
                    if (event.getY() > startPoint.y) {
                        if (canScroll(TOP_EDGE)) {
                            savedMatrix.set(workMatrix);
                        } else {
                            workMatrix.set(savedMatrix);
                        }
                    } else {
                        if (canScroll(BOTTOM_EDGE)) {
                            savedMatrix.set(workMatrix);
                        } else {
                            workMatrix.set(savedMatrix);
                        }
                    }
                    imageMatrix.set(workMatrix);
                    invalidate();
                    // The reference point and snapshot move with each step, so the next
                    // ACTION_MOVE applies only the new delta.
                    startPoint.x = event.getX();
                    startPoint.y = event.getY();
                    savedMatrix.set(imageMatrix);
                }
                break;
        }
        return true;
    }

    /**
     * Each axis is handled separately. If the image is wider than the view, a gap on the left is
     * closed by moving the left edge to 0; otherwise a gap on the right is closed by moving the
     * right edge to viewWidth. A narrower image is centered. Example: width 500 in a 1000 view
     * with the left edge at 100 moves by (1000-500)/2 - 100 = 150.
     */
    private void fixTranslation() {
        float[] xPoints = new float[4];
        float[] yPoints = new float[4];

        // getBoundPoints reads workMatrix, so it is loaded with the committed transform first.
        workMatrix.set(imageMatrix);
        getBoundPoints(xPoints, yPoints);

        // Width is measured between corners 0 and 1, the top edge; height below uses corners 0 and
        // 2, the left edge.
        if (xPoints[1] - xPoints[0] > viewWidth) {
            if (xPoints[0] > 0) {
                workMatrix.postTranslate(-xPoints[0], 0);
                imageMatrix.set(workMatrix);
                invalidate();
            } else {
                if (xPoints[1] < viewWidth) {
                    workMatrix.postTranslate(viewWidth - xPoints[1], 0);
                    imageMatrix.set(workMatrix);
                    invalidate();
                }
            }
        } else {
            // The 1 px slack avoids recentering an image that already fills the width up to
            // rounding.
            if (xPoints[1] - xPoints[0] < viewWidth - 1) {
                workMatrix.postTranslate(
                        (viewWidth - (xPoints[1] - xPoints[0])) / 2
                                - xPoints[0], 0);
                imageMatrix.set(workMatrix);
                invalidate();
            }
        }
        if (yPoints[2] - yPoints[0] > viewHeight) {
            if (yPoints[0] > 0) {
                workMatrix.postTranslate(0, -yPoints[0]);
                imageMatrix.set(workMatrix);
                invalidate();
            } else {
                if (yPoints[2] < viewHeight) {
                    workMatrix.postTranslate(0, viewHeight - yPoints[2]);
                    imageMatrix.set(workMatrix);
                    invalidate();
                }
            }
        } else {
            if (yPoints[2] - yPoints[0] < viewHeight - 1) {
                workMatrix.postTranslate(0, (viewHeight - (yPoints[2] - yPoints[0])) / 2
                        - yPoints[0]);
                imageMatrix.set(workMatrix);
                invalidate();
            }
        }
    }

    /**
     * Maps the bitmap corners through workMatrix's affine values. getValues yields scaleX, skewX,
     * transX, skewY, scaleY, transY in the first six slots. Output order is (0,0), (w,0), (0,h),
     * (w,h). Requires a non-null bitmap.
     */
    private void getBoundPoints(float[] xPoints, float[] yPoints) {
        float[] xPts = new float[9];
        workMatrix.getValues(xPts);
        float x1 = (xPts[0] * 0 + xPts[1] * 0 + xPts[2]);
        float y1 = (xPts[3] * 0 + xPts[4] * 0 + xPts[5]);
        float x2 = (xPts[0] * bitmap.getWidth() + xPts[1] * 0 + xPts[2]);
        float y2 = (xPts[3] * bitmap.getWidth() + xPts[4] * 0 + xPts[5]);
        float x3 = (xPts[0] * 0 + xPts[1] * bitmap.getHeight() + xPts[2]);
        float y3 = (xPts[3] * 0 + xPts[4] * bitmap.getHeight() + xPts[5]);
        float x4 = (xPts[0] * bitmap.getWidth() + xPts[1] * bitmap.getHeight() + xPts[2]);
        float y4 = (xPts[3] * bitmap.getWidth() + xPts[4] * bitmap.getHeight() + xPts[5]);
        xPoints[0] = x1;
        xPoints[1] = x2;
        xPoints[2] = x3;
        xPoints[3] = x4;
        yPoints[0] = y1;
        yPoints[1] = y2;
        yPoints[2] = y3;
        yPoints[3] = y4;
    }

    /**
     * Proceeds only if the candidate has no corner inside the view on at least one axis; otherwise
     * every direction returns false. For a direction, it returns true only if the corners on that
     * side are at or beyond the view edge. For example, LEFT_EDGE, checked when the finger moves
     * right, needs both left corners at x <= 0.
     */
    private boolean canScroll(int direction) {
        float[] xPoints = new float[4];
        float[] yPoints = new float[4];
        getBoundPoints(xPoints, yPoints);
        if (!(xPoints[0] > 0 || xPoints[2] > 0 || xPoints[1] < viewWidth || xPoints[3] < viewWidth)
                || !(yPoints[0] > 0 || yPoints[1] > 0 || yPoints[2] < viewHeight
                || yPoints[3] < viewHeight)) {
            if (direction == RIGHT_EDGE) {
                return !(xPoints[1] < viewWidth || xPoints[3] < viewWidth);
            } else if (LEFT_EDGE == direction) {
                return !(xPoints[0] > 0 || xPoints[2] > 0);
            } else if (BOTTOM_EDGE == direction) {
                return !(yPoints[2] < viewHeight || yPoints[3] < viewHeight);
            } else if (TOP_EDGE == direction) {
                return !(yPoints[0] > 0 || yPoints[1] > 0);
            }
            return false;
        } else {
            return false;
        }
    }

    /**
     * Width and height are the Euclidean lengths of the top and left edges. Width must stay within
     * 1 px of the range minScale*imageWidth to maxScale*imageWidth, and the image must at least
     * reach the view's width or its height. Example: minScale 0.5, maxScale 3 and imageWidth 2160
     * allow widths from 1079 to 6481.
     */
    private boolean isScaleWithinBounds() {
        float[] xPoints = new float[4];
        float[] yPoints = new float[4];
        getBoundPoints(xPoints, yPoints);
        double width = Math.sqrt(((xPoints[0] - xPoints[1]) * (xPoints[0] - xPoints[1]))
                + ((yPoints[0] - yPoints[1]) * (yPoints[0] - yPoints[1])));
        double heigt = Math.sqrt(((xPoints[0] - xPoints[2]) * (xPoints[0] - xPoints[2]))
                + ((yPoints[0] - yPoints[2]) * (yPoints[0] - yPoints[2])));

        return !(width < (minScale * imageWidth) - 1 || width > (maxScale * imageWidth) + 1)
                && (!(width < viewWidth) || !(heigt < viewHeight));
    }

    /**
     * Reads pointers 0 and 1, so it is only called for events that carry at least two pointers.
     */
    private static float getPinchDistance(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        if (x < 0) {
            x = -x;
        }
        float y = event.getY(0) - event.getY(1);

        if (y < 0) {
            y = -y;
        }

        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Writes into the passed point instead of allocating; the zoom pivot is set once per pinch.
     */
    private static void calculateMidPoint(PointF point, MotionEvent event) {
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2, y / 2);
    }

    /**
     * Distance from the primary pointer to the given point, used as the drag threshold.
     */
    private static float getDistanceFromPoint(MotionEvent event, PointF point) {
        float x = point.x - event.getX();
        if (x < 0) {
            x = -x;
        }
        float y = point.y - event.getY();
        if (y < 0) {
            y = -y;
        }
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * On double tap, toggles between the maximum zoom and the scale that fits
     * the view, both centered in the view.
     *
     * @param x The x coordinate of the tapped point.
     * @param y The y coordinate of the tapped point.
     */
    private void onDoubleTap(float x, float y) {
        // Example at max zoom: a 1080 wide view, a 2160 wide image and maxScale 3 give startX
        // (1080-6480)/2 = -2700, centering the enlarged image.
        if (isZoomed) {
            //Scale the image back to the original size
            float startX = ((float) viewWidth - (imageWidth * minScale)) / 2;
            float startY = ((float) viewHeight - (imageHeight * minScale)) / 2;
            workMatrix.reset();
            workMatrix.postScale(minScale, minScale);
            workMatrix.postTranslate(startX, startY);
            imageMatrix.set(workMatrix);
            invalidate();
            isZoomed = false;
        } else {
            //Scale the image to maximum zoom
            float startX = ((float) viewWidth - (imageWidth * maxScale)) / 2;
            float startY = ((float) viewHeight - (imageHeight * maxScale)) / 2;
            workMatrix.reset();
            workMatrix.postScale(maxScale, maxScale);
            workMatrix.postTranslate(startX, startY);
            imageMatrix.set(workMatrix);
            invalidate();
            isZoomed = true;
        }
    }
}
