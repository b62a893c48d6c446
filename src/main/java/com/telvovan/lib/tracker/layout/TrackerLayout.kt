package com.telvovan.lib.tracker.layout

import android.app.Activity
import android.view.MotionEvent
import android.view.Window
import com.telvovan.lib.tracker.Tracker
import com.telvovan.lib.tracker.utils.findClickView

/**
 * Puts a window callback in front of the activity's, so each tap that ends on a clickable view is
 * reported as a click (while automatic click tracking is on). The touch goes on unchanged.
 */
fun Activity.applyLayout() {
    // With no callback to wrap, the window is left as it is.
    val base = window.callback ?: return
    // Stops a second wrap, which would report every tap twice.
    if (base is TrackerWindowCallback) return
    window.callback = TrackerWindowCallback(base, this)
}

class TrackerWindowCallback(private val base: Window.Callback, private val activity: Activity) : Window.Callback by base {

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // The touch is dispatched first and its result returned unchanged, so tracking never
        // alters how the view handles it.
        val handled = base.dispatchTouchEvent(event)
        // Only ACTION_UP counts, so each tap reports once, at the point where the finger lifted.
        if (event.actionMasked == MotionEvent.ACTION_UP && Tracker.autoClickEnabled) {
            val node = findClickView(activity.window.decorView, event)
            if (node != null) {
                Tracker.trackViewClick(node.getView(), event, System.currentTimeMillis())
            }
        }
        return handled
    }
}
