/*
 * Drives page tracking from activity lifecycle callbacks. It keeps weak references to started
 * activities, so the first start opens the pipe and the last stop closes it. Each resume writes
 * the activity's screen into Tracker's shared page fields and sends a pipe enter. Each created
 * FragmentActivity gets the shared TrackerFragmentLifeCycle registered, so its fragment screens
 * are tracked into the same fields, and the listener is unregistered on destroy.
 */
package com.telvovan.lib.tracker.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.support.v4.app.FragmentActivity
import com.telvovan.lib.tracker.Tracker
import com.telvovan.lib.tracker.layout.applyLayout
import com.telvovan.lib.tracker.utils.getPipeParams
import com.telvovan.lib.tracker.utils.getScreenName
import com.telvovan.lib.tracker.utils.getScreenTitle
import com.telvovan.lib.tracker.utils.isBlacklistedClass
import java.lang.ref.WeakReference

class TrackerActivityLifeCycle : Application.ActivityLifecycleCallbacks {

    private val fragmentLifeCycle = TrackerFragmentLifeCycle()
    /**
     * Weak references keep this list from holding stopped activities alive. Only whether it is
     * empty matters to the pipe logic.
     */
    private val startedActivities = ArrayList<WeakReference<Activity>>()

    fun getFragmentLifeCycle(): TrackerFragmentLifeCycle = fragmentLifeCycle

    override fun onActivityCreated(activity: Activity?, savedInstanceState: Bundle?) {
        if (activity != null) {
            val clazz = activity.javaClass.canonicalName
            // Blacklisted classes get no layout applied, but their fragments are still watched
            // below.
            if (!isBlacklistedClass(clazz)) {
                activity.applyLayout()
            }
        }

        if (activity is FragmentActivity) {
            // The true flag makes nested child fragments, at any depth, report to the same
            // callbacks.
            activity.supportFragmentManager.registerFragmentLifecycleCallbacks(fragmentLifeCycle, true)
        }
    }

    override fun onActivityStarted(activity: Activity?) {
        // An empty list means no activity is currently started, so this start begins a new pipe.
        // lastPage is set before openPipe is called.
        if (startedActivities.isEmpty()) {
            if (activity != null) {
                Tracker.lastPage = activity.getScreenName()
            }
            Tracker.openPipe()
        }
        if (activity != null) {
            startedActivities.add(WeakReference(activity))
        }
    }

    override fun onActivityResumed(activity: Activity?) {
        if (activity != null) {
            // Activities implementing ITrackerIgnore are tracked only while isIgnored returns
            // false.
            if (activity is ITrackerIgnore) {
                if (!activity.isIgnored()) {
                    trackActivity(activity)
                }
            } else {
                trackActivity(activity)
            }
        }
    }

    override fun onActivityPaused(activity: Activity?) {}

    override fun onActivityStopped(activity: Activity?) {
        if (activity != null) {
            for (reference in startedActivities) {
                if (reference.get() == activity) {
                    startedActivities.remove(reference)
                    break
                }
            }
        }

        // Once no started activity remains, for example after the last one stops on going to the
        // background, the pipe is closed.
        if (startedActivities.isEmpty()) {
            Tracker.closePipe()
        }
    }

    override fun onActivityDestroyed(activity: Activity?) {
        if (activity is FragmentActivity) {
            activity.supportFragmentManager.unregisterFragmentLifecycleCallbacks(fragmentLifeCycle)
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity?, outState: Bundle?) {}

    private fun trackActivity(activity: Activity) {
        val clazz = activity.javaClass.canonicalName
        if (!isBlacklistedClass(clazz)) {
            // The old page moves into the referrer fields before lastPage is overwritten. Swapping
            // these lines would make the referrer equal the new page.
            Tracker.elementId = Tracker.lastPage
            Tracker.elementName = Tracker.referPage
            Tracker.lastPage = activity.getScreenName()
            Tracker.referPage = activity.javaClass.canonicalName
            Tracker.pageTitle = activity.getScreenTitle()
            // Activities have no parent screen, so the parent fields left by a previously tracked
            // fragment are cleared.
            Tracker.eventPath = ""
            Tracker.eventSource = ""
            Tracker.trackPipeEnter(activity.getPipeParams())
        }
    }
}
