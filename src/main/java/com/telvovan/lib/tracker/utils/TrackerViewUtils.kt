package com.telvovan.lib.tracker.utils

import android.app.Activity
import android.graphics.Rect
import android.support.v4.app.Fragment
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.telvovan.lib.tracker.Tracker
import com.telvovan.lib.tracker.lifecycle.ITrackerHelper
import com.telvovan.lib.tracker.model.ClickView

/**
 * 页面名：ITrackerHelper 给出的名称，否则类名（"." 换成 "-"）
 */
fun Activity.getScreenName(): String {
    // Example: com.app.MainActivity becomes "com-app-MainActivity".
    return (this as? ITrackerHelper)?.getTrackName(this) ?: javaClass.name.replace(".", "-")
}

fun Fragment.getScreenName(): String {
    val ctx = context
    // Without a context (fragment not attached), the class name is used even when the fragment
    // implements ITrackerHelper.
    return (if (this is ITrackerHelper && ctx != null) getTrackName(ctx) else null) ?: javaClass.name.replace(".", "-")
}

fun Activity.getScreenTitle(): String = title?.toString() ?: ""

/**
 * A fragment uses its activity's title, or "" when detached.
 */
fun Fragment.getScreenTitle(): String = activity?.title?.toString() ?: ""

fun Activity.getPipeParams(): Map<String, Any?>? = (this as? ITrackerHelper)?.getTrackProperties(this)

fun Fragment.getPipeParams(): Map<String, Any?>? {
    // A detached fragment has no context and so reports no params.
    val ctx = context ?: return null
    return (this as? ITrackerHelper)?.getTrackProperties(ctx)
}

/**
 * Click properties: the view's text (when it shows any), the touch point, and the params put on
 * the view with Tracker.putViewParams / ignoreViewClick.
 */
fun buildClickParams(view: View, ev: MotionEvent): Map<String, Any?> {
    val params = HashMap<String, Any?>()
    if (view is TextView && !view.text.isNullOrEmpty()) {
        params["text"] = view.text.toString()
    }
    // Raw screen coordinates, truncated to whole pixels.
    params["x"] = ev.rawX.toInt()
    params["y"] = ev.rawY.toInt()
    // View params are added last, so they override "text", "x" or "y" on the same key.
    Tracker.viewParams[view]?.let { params.putAll(it) }
    return params
}

/**
 * The deepest shown, clickable view under the touch, with its path from the root such as
 * "DecorView/LinearLayout[0]/Button[1]" and its content description as label.
 */
fun findClickView(rootView: View, ev: MotionEvent): ClickView? {
    // The root's path is its class name alone, with no index.
    return find(rootView, ev.rawX.toInt(), ev.rawY.toInt(), rootView.javaClass.simpleName)
}

private fun find(view: View, x: Int, y: Int, path: String): ClickView? {
    // A view that is not VISIBLE is skipped together with its whole subtree.
    if (view.visibility != View.VISIBLE) return null
    val rect = Rect()
    // A view whose visible area misses the point is skipped with its children.
    if (!view.getGlobalVisibleRect(rect) || !rect.contains(x, y)) return null
    if (view is ViewGroup) {
        // Children are tried from last to first, so where siblings overlap, the one drawn on top
        // wins.
        for (i in view.childCount - 1 downTo 0) {
            val child = view.getChildAt(i)
            // The index is the child's position in its parent, for example "Button[1]".
            val found = find(child, x, y, "$path/${child.javaClass.simpleName}[$i]")
            if (found != null) return found
        }
    }
    // A clickable descendant found above wins. Otherwise this view counts only if it is clickable
    // itself.
    if (!view.isClickable) return null
    val node = ClickView(view, path)
    // A missing content description gives an empty label.
    node.setLabel(view.contentDescription?.toString() ?: "")
    return node
}
