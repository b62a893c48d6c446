/*
 * WebView that joins nested scrolling as a child: it tracks vertical drags and flings itself,
 * reports each move to a nested-scrolling parent through NestedScrollingChildHelper, and still
 * passes every touch on to WebView so the page scrolls as usual. onInterceptTouchEvent and
 * onTouchEvent share the drag state (isDragging, activePointerId, lastMotionY, nestedYOffset) and
 * a VelocityTracker that is obtained on touch-down and recycled when a drag ends. bindEngine must
 * run before key events arrive, since dispatchKeyEvent reads the engine's client; it also installs
 * default web and chrome clients when none were set.
 */
package org.apache.cordova.engine;

import android.content.Context;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.view.NestedScrollingChild;
import android.support.v4.view.NestedScrollingChildHelper;
import android.support.v4.view.NestedScrollingParent;
import android.support.v4.view.VelocityTrackerCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ScrollerCompat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.CordovaWebViewEngine;

/**
 * 支持Nested.
 */
public class SystemWebView extends WebView implements NestedScrollingChild, NestedScrollingParent, CordovaWebViewEngine.EngineView {

    private static final String LOG_TAG = "NestedWebView";

    /**
     * Means no active pointer; it is also compared against findPointerIndex results, which are -1
     * when the id is not in the event.
     */
    private static final int INVALID_POINTER_ID = -1;

    private CordovaInterface cordovaInterface;
    private SystemWebViewEngine engine;
    private SystemWebViewClient viewClient;
    SystemWebChromeClient chromeClient;

    /**
     * Runs flings and spring-back; a touch that lands while it is still running is treated as a
     * drag from the start.
     */
    private ScrollerCompat scroller;

    private VelocityTracker velocityTracker;
    private int touchSlop;
    private int minFlingVelocity;
    private int maxFlingVelocity;
    /**
     * Y of the active pointer at the last handled event, corrected by window shifts reported by
     * nested dispatch.
     */
    private int lastMotionY;
    /**
     * Sum of the window shifts reported by nested dispatch during the current gesture; reset on
     * ACTION_DOWN.
     */
    private int nestedYOffset;
    /**
     * Reused out-arrays: scrollOffset goes in the consumed slot of dispatchNestedPreScroll and
     * scrollConsumed in the offsetInWindow slot, so index 1 of each holds the parent's consumed dy
     * and the window dy shift.
     */
    private final int[] scrollOffset = new int[2];
    private final int[] scrollConsumed = new int[2];

    private boolean isDragging = false;
    private int activePointerId = INVALID_POINTER_ID;

    /**
     * Does the nested-scrolling bookkeeping; every NestedScrollingChild method below delegates to
     * it.
     */
    private NestedScrollingChildHelper childHelper;

    public SystemWebView(Context context) {
        this(context, null);
    }

    public SystemWebView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        initTouchConfig();

        childHelper = new NestedScrollingChildHelper(this);
        // Must come after childHelper is created, because setNestedScrollingEnabled delegates to
        // it.
        setNestedScrollingEnabled(true);
    }

    /**
     * Stores the engine and Cordova interface, and creates a SystemWebViewClient or
     * SystemWebChromeClient only when the matching field is still null, so clients set earlier
     * through the setters are kept.
     */
    void bindEngine(SystemWebViewEngine engine, CordovaInterface cordovaInterface) {
        this.cordovaInterface = cordovaInterface;
        this.engine = engine;

        if (viewClient == null) {
            setWebViewClient(new SystemWebViewClient(engine));
        }
        if (chromeClient == null) {
            setWebChromeClient(new SystemWebChromeClient(engine));
        }
    }

    @Override
    public CordovaWebView getCordovaWebView() {
        return engine != null ? engine.getCordovaWebView() : null;
    }

    @Override
    public void setWebViewClient(WebViewClient client) {
        // The cast throws ClassCastException for any client that is not a SystemWebViewClient.
        this.viewClient = (SystemWebViewClient)client;
        super.setWebViewClient(client);
    }

    @Override
    public void setWebChromeClient(WebChromeClient client) {
        // Same cast rule: only a SystemWebChromeClient can be set.
        this.chromeClient = (SystemWebChromeClient)client;
        super.setWebChromeClient(client);
    }

    /**
     * A non-null answer from engine.client decides the key event, and null falls through to the
     * WebView. engine must be bound before the first key event, or this throws.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        Boolean ret = engine.client.onDispatchKeyEvent(event);
        if (ret != null) {
            return ret.booleanValue();
        }
        return super.dispatchKeyEvent(event);
    }


    /**
     * Reads density-scaled thresholds once: touchSlop is how far a finger must move before it
     * counts as a drag, and the two velocities bound flings in pixels per second.
     */
    private void initTouchConfig() {
        scroller = ScrollerCompat.create(getContext(), null);

        ViewConfiguration configuration = ViewConfiguration.get(getContext());
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    /**
     * The return value is isDragging, so once a drag has started the early return intercepts every
     * later move without going through the switch.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        if (action == MotionEvent.ACTION_MOVE && isDragging) {
            return true;
        }
        boolean result = false;
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                lastMotionY = (int) ev.getY();
                activePointerId = ev.getPointerId(0);

                // A fresh tracker per gesture keeps velocity from an earlier gesture out of this
                // one.
                resetVelocityTracker();
                velocityTracker.addMovement(ev);
                // computeScrollOffset brings the scroller's finished state up to date, so a touch
                // that lands mid-fling is intercepted at once.
                scroller.computeScrollOffset();
                isDragging = !scroller.isFinished();
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL);
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                if (activePointerId != INVALID_POINTER_ID) {
                    final int activePointerId = this.activePointerId;
                    final int pointerIndex = ev.findPointerIndex(activePointerId);
                    // If the active id is missing from this event, the move is logged and ignored.
                    if (pointerIndex == INVALID_POINTER_ID) {
                        Log.e(LOG_TAG, "Invalid pointerId=" + activePointerId + " in onInterceptTouchEvent");
                        break;
                    }
                    final int y = (int) ev.getY(pointerIndex);
                    final int yDiff = Math.abs(y - lastMotionY);
                    // getNestedScrollAxes here always returns 0, so the axis test always passes
                    // and only the slop decides: with touchSlop 8, a move from y 100 to 109 starts
                    // a drag but 100 to 108 does not.
                    if (yDiff > touchSlop && (getNestedScrollAxes() & ViewCompat.SCROLL_AXIS_VERTICAL) == 0) {
                        isDragging = true;
                        lastMotionY = y;
                        ensureVelocityTracker();
                        velocityTracker.addMovement(ev);
                        // Starting a drag resets nestedYOffset, and asking the parent not to
                        // intercept keeps the rest of the gesture in this view.
                        nestedYOffset = 0;
                        final ViewParent parent = getParent();
                        if (parent != null) {
                            parent.requestDisallowInterceptTouchEvent(true);
                        }
                    }
                }
                break;
            }
            case MotionEvent.ACTION_POINTER_UP: {
                handlePointerUp(ev);
                break;
            }
            // Ends the gesture: clears the drag state, releases the tracker, springs back if the
            // scroll position lies outside 0 to getScrollRange, and stops the nested scroll.
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                isDragging = false;
                activePointerId = INVALID_POINTER_ID;
                releaseVelocityTracker();
                if (scroller.springBack(getScrollX(), getScrollY(), 0, 0, 0, getScrollRange())) {
                    ViewCompat.postInvalidateOnAnimation(this);
                }
                stopNestedScroll();
                break;
            }
        }
        return isDragging;
    }

    /**
     * Handles nested scrolling and flings itself, then always returns WebView's own result, so the
     * page still scrolls and gets clicks as normal.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        ensureVelocityTracker();
        // The velocity tracker is fed this copy, shifted by nestedYOffset; the copy is recycled at
        // the end of the method.
        MotionEvent vtev = MotionEvent.obtain(ev);
        final int action = MotionEventCompat.getActionMasked(ev);
        if (action == MotionEvent.ACTION_DOWN) {
            nestedYOffset = 0;
        }
        vtev.offsetLocation(0, nestedYOffset);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // As in the intercept path, a touch during a running fling starts as a drag, and
                // the fling is then aborted.
                isDragging = !scroller.isFinished();
                if (isDragging) {
                    final ViewParent parent = getParent();
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                }
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                lastMotionY = (int) ev.getY();
                activePointerId = ev.getPointerId(0);
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL);
                break;
            case MotionEvent.ACTION_MOVE: {
                final int activePointerIndex = ev.findPointerIndex(activePointerId);
                if (activePointerIndex == INVALID_POINTER_ID) {
                    Log.e(LOG_TAG, "Invalid pointerId=" + activePointerId + " in onTouchEvent");
                    break;
                }
                final int y = (int) ev.getY(activePointerIndex);
                // Positive when the finger moves up: lastMotionY 320 and y 300 give deltaY 20.
                int deltaY = lastMotionY - y;
                // The parent gets the first chance at the move; the part it consumed is removed
                // from deltaY, and the window shift is added to the tracker copy and to
                // nestedYOffset.
                if (dispatchNestedPreScroll(0, deltaY, scrollOffset, scrollConsumed)) {
                    deltaY -= scrollOffset[1];
                    vtev.offsetLocation(0, scrollConsumed[1]);
                    nestedYOffset += scrollConsumed[1];
                }
                // Crossing the slop starts the drag and trims the slop from deltaY so the content
                // does not jump: with touchSlop 8, deltaY 20 becomes 12 and -20 becomes -12.
                if (!isDragging && Math.abs(deltaY) > touchSlop) {
                    final ViewParent parent = getParent();
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                    isDragging = true;
                    if (deltaY > 0) {
                        deltaY -= touchSlop;
                    } else {
                        deltaY += touchSlop;
                    }
                }
                if (isDragging) {
                    // Subtracting the window shift keeps lastMotionY in the view's own frame after
                    // the parent has moved it.
                    lastMotionY = y - scrollConsumed[1];
                    final int oldY = getScrollY();
                    final int newScrollY = getScrollY();
                    // Both scroll reads happen back to back, so dyConsumed is 0 and all of deltaY
                    // is offered to the parent as unconsumed.
                    final int dyConsumed = newScrollY - oldY;
                    final int dyUnconsumed = deltaY - dyConsumed;
                    if (dispatchNestedScroll(0, dyConsumed, 0, dyUnconsumed, scrollConsumed)) {
                        lastMotionY -= scrollConsumed[1];
                        vtev.offsetLocation(0, scrollConsumed[1]);
                        nestedYOffset += scrollConsumed[1];
                    }
                }
                break;
            }
            // A new finger becomes the active pointer and the reference point for later moves.
            case MotionEvent.ACTION_POINTER_DOWN: {
                final int index = MotionEventCompat.getActionIndex(ev);
                lastMotionY = (int) ev.getY(index);
                activePointerId = ev.getPointerId(index);
                break;
            }
            case MotionEvent.ACTION_POINTER_UP: {
                handlePointerUp(ev);
                // handlePointerUp may have moved the active id to another finger, so lastMotionY
                // is read again from that finger.
                lastMotionY = (int) ev.getY(ev.findPointerIndex(activePointerId));
                break;
            }
            case MotionEvent.ACTION_UP: {
                if (isDragging) {
                    final VelocityTracker velocityTracker = this.velocityTracker;
                    // Velocity is in pixels per second, capped at maxFlingVelocity; it is negated
                    // before dispatchFling so a positive value means scrolling the content down,
                    // the same sign as deltaY.
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    final int yVelocity = (int) VelocityTrackerCompat.getYVelocity(velocityTracker, activePointerId);
                    if (Math.abs(yVelocity) > minFlingVelocity) {
                        dispatchFling(-yVelocity);
                    } else {
                        if (scroller.springBack(getScrollX(), getScrollY(), 0, 0, 0, getScrollRange())) {
                            ViewCompat.postInvalidateOnAnimation(this);
                        }
                    }
                }
                activePointerId = INVALID_POINTER_ID;
                endDrag();
                break;
            }
            case MotionEvent.ACTION_CANCEL: {
                // Unlike the up path, spring-back on cancel also needs at least one child view.
                if (isDragging && getChildCount() > 0) {
                    if (scroller.springBack(getScrollX(), getScrollY(), 0, 0, 0, getScrollRange())) {
                        ViewCompat.postInvalidateOnAnimation(this);
                    }
                }
                activePointerId = INVALID_POINTER_ID;
                endDrag();
                break;
            }
        }
        // On up or cancel endDrag has already recycled and nulled the tracker, so the copy is only
        // recorded for other actions.
        if (velocityTracker != null) {
            velocityTracker.addMovement(vtev);
        }
        vtev.recycle();
        return super.onTouchEvent(ev);
    }

    /**
     * Upper bound used by springBack and by the fling check.
     */
    int getScrollRange() {
        return computeVerticalScrollRange();
    }

    /**
     * Shared end of a gesture for up and cancel; clearing isDragging also stops
     * onInterceptTouchEvent from intercepting.
     */
    private void endDrag() {
        isDragging = false;
        releaseVelocityTracker();
        stopNestedScroll();
    }

    /**
     * Handles a finger lifting while others stay down. The index comes from the action bits;
     * lifting the second finger gives index 1. If that finger was the active one, tracking moves
     * to index 0, or to index 1 when index 0 was lifted, and the tracker is cleared so the switch
     * is not read as a jump in velocity.
     */
    private void handlePointerUp(MotionEvent ev) {
        final int pointerIndex = (ev.getAction() & MotionEventCompat.ACTION_POINTER_INDEX_MASK) >> MotionEventCompat.ACTION_POINTER_INDEX_SHIFT;
        final int pointerId = ev.getPointerId(pointerIndex);
        if (pointerId == activePointerId) {
            final int newPointerIndex = (pointerIndex == 0) ? 1 : 0;
            lastMotionY = (int) ev.getY(newPointerIndex);
            activePointerId = ev.getPointerId(newPointerIndex);
            if (velocityTracker != null) {
                velocityTracker.clear();
            }
        }
    }

    /**
     * Used on touch-down to start with an empty tracker; ensureVelocityTracker keeps any existing
     * samples instead.
     */
    private void resetVelocityTracker() {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        } else {
            velocityTracker.clear();
        }
    }

    private void ensureVelocityTracker() {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
    }

    private void releaseVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /**
     * The parent gets a pre-fling first; only if it declines does this view report the fling and,
     * when allowed, fling itself. canFling is false when moving further up at the top or further
     * down at the bottom: scrollY 0 with velocityY -500 gives false, and with 500 gives true.
     */
    private void dispatchFling(int velocityY) {
        final int scrollY = getScrollY();
        final boolean canFling = (scrollY > 0 || velocityY > 0) && (scrollY < getScrollRange() || velocityY < 0);
        if (!dispatchNestedPreFling(0, velocityY)) {
            dispatchNestedFling(0, velocityY, canFling);
            if (canFling) {
                flingScroll(velocityY);
            }
        }
    }

    /**
     * Flings only when there is a child view. The vertical limit is the first child's height minus
     * the padded view height, never below 0, and overscroll up to half the view height is allowed:
     * height 1000 and child 3000 give 0 to 2000 with 500 of overscroll.
     */
    public void flingScroll(int velocityY) {
        if (getChildCount() > 0) {
            int height = getHeight() - getPaddingBottom() - getPaddingTop();
            int bottom = getChildAt(0).getHeight();
            scroller.fling(
                    getScrollX(), getScrollY(),
                    0, velocityY,
                    0, 0,
                    0, Math.max(0, bottom - height),
                    0,
                    height / 2
            );
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }


    @Override
    public boolean isNestedScrollingEnabled() {
        return childHelper.isNestedScrollingEnabled();
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        childHelper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return childHelper.startNestedScroll(axes);
    }

    @Override
    public void stopNestedScroll() {
        childHelper.stopNestedScroll();
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return childHelper.hasNestedScrollingParent();
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return childHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return childHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

    /**
     * Always reports no axes, which makes the axis test in onInterceptTouchEvent always pass.
     */
    @Override
    public int getNestedScrollAxes() {
        return 0;
    }
}
