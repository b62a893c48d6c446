/*
 * Tracks fragment screens for every activity that registers this listener. Resumed fragments are
 * kept as weak references without duplicates and dropped on detach. A resume is tracked only when
 * the fragment and all its ancestor fragments are shown and user visible. When
 * onFragmentVisibilityChanged reports a fragment becoming visible, the visible remembered
 * descendants are tracked instead, or the fragment itself if it has none. Each tracked screen
 * updates Tracker's shared page and parent fields before a pipe enter is sent.
 */
package com.telvovan.lib.tracker.lifecycle

import android.support.v4.app.DialogFragment
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import com.telvovan.lib.tracker.Tracker
import com.telvovan.lib.tracker.utils.getPipeParams
import com.telvovan.lib.tracker.utils.getScreenName
import com.telvovan.lib.tracker.utils.getScreenTitle
import com.telvovan.lib.tracker.utils.isBlacklistedClass
import java.lang.ref.WeakReference

class TrackerFragmentLifeCycle : FragmentManager.FragmentLifecycleCallbacks(), ITrackerFragmentVisible {

    /**
     * Weak references let detached fragments be collected. This list is the pool searched when a
     * parent becomes visible.
     */
    private val fragments = ArrayList<WeakReference<Fragment>>()

    override fun onFragmentResumed(fm: FragmentManager?, f: Fragment?) {
        // The fragment is stored before the visibility check, so a hidden fragment can still be
        // found later when it or its parent becomes visible.
        if (f != null && fragments.none { it.get() == f }) {
            fragments.add(WeakReference(f))
        }
        if (f != null && isVisibleInHierarchy(f) && !isFragmentIgnored(f) && isFragmentVisible(f)) {
            // Dialog fragments are not tracked as screens.
            if (f is DialogFragment) {
                // dialog
            } else {
                trackFragment(f)
            }
        }
    }

    override fun onFragmentVisibilityChanged(visible: Boolean, fragment: Fragment?) {
        if (visible) {
            // Becoming hidden tracks nothing; only the newly visible side produces pipe enters.
            fragment?.let { collectVisibleFragments(it).forEach { fragment -> trackFragment(fragment) } }
        }
    }

    override fun onFragmentDetached(fm: FragmentManager?, f: Fragment?) {
        for (reference in fragments) {
            if (reference.get() == f) {
                fragments.remove(reference)
                break
            }
        }
    }

    private fun trackFragment(fragment: Fragment) {
        // Blacklisted fragments (library helpers) are never tracked.
        val clazz = fragment.javaClass.canonicalName
        if (isBlacklistedClass(clazz)) {
            return
        }

        val screenName = fragment.getScreenName()

        // Same shift as for activities: the previous page becomes the referrer before the current
        // page is replaced.
        Tracker.elementId = Tracker.lastPage
        Tracker.elementName = Tracker.referPage
        Tracker.lastPage = screenName
        Tracker.referPage = fragment.javaClass.canonicalName
        Tracker.pageTitle = fragment.getScreenTitle()

        var parentScreenName = ""
        var parentScreenClass = ""
        // The parent screen is the nearest parent fragment, otherwise the host activity. With
        // neither, both parent fields stay empty.
        val parentFragment = fragment.parentFragment
        if (parentFragment != null) {
            parentScreenName = parentFragment.getScreenName()
            parentScreenClass = parentFragment.javaClass.canonicalName
        } else {
            val activity = fragment.activity
            if (activity != null) {
                parentScreenName = activity.getScreenName()
                parentScreenClass = activity.javaClass.canonicalName
            }
        }
        Tracker.eventPath = parentScreenName
        Tracker.eventSource = parentScreenClass
        Tracker.trackPipeEnter(fragment.getPipeParams())
    }

    private fun isFragmentVisible(fragment: Fragment): Boolean {
        return !fragment.isHidden && fragment.userVisibleHint
    }

    private fun isParentVisible(fragment: Fragment): Boolean {
        val parent = fragment.parentFragment
        return parent == null || (!parent.isHidden && parent.userVisibleHint)
    }

    /**
     * Checks only ancestors, not the fragment itself. Example: child C of shown B, where B's
     * parent A is hidden, gives false on the second recursion.
     */
    private fun isVisibleInHierarchy(fragment: Fragment): Boolean {
        val parent = fragment.parentFragment
        return if (parent == null) {
            true
        } else if (parent.isHidden || !parent.userVisibleHint) {
            false
        } else {
            isVisibleInHierarchy(parent)
        }
    }

    private fun isFragmentIgnored(fragment: Fragment): Boolean {
        return fragment is ITrackerIgnore && fragment.isIgnored()
    }

    /**
     * Walks up the parentFragment links, so grandchildren and deeper descendants also count. A
     * fragment is not its own ancestor.
     */
    private fun hasAncestor(child: Fragment, ancestor: Fragment): Boolean {
        val parent = child.parentFragment

        return if (parent != null) {
            parent == ancestor || hasAncestor(parent, ancestor)
        } else {
            false
        }
    }

    private fun collectVisibleFragments(root: Fragment): List<Fragment> {
        val collectedFragments = ArrayList<Fragment>()
        // Cleared references pass the ignore filter, because null is not an ITrackerIgnore, and
        // then drop out at the ancestor filter.
        fragments
            .filter { val fragment = it.get();fragment !is ITrackerIgnore || !fragment.isIgnored() }
            .filter { val fragment = it.get();fragment != null && hasAncestor(fragment, root) }
            .filter { val fragment = it.get();fragment != null && !fragment.isHidden && fragment.userVisibleHint && isVisibleInHierarchy(fragment) }
            .forEach { val fragment = it.get();if (fragment != null) collectedFragments.add(fragment) }
        // Example: a parent of tabs A (user visible) and B (not user visible) yields only A. With
        // no visible remembered descendant, the root itself is tracked unless it is ignored.
        if (collectedFragments.isEmpty() && !isFragmentIgnored(root)) {
            collectedFragments.add(root)
        }
        return collectedFragments
    }
}
