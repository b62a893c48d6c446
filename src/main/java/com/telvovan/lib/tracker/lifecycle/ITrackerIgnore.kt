package com.telvovan.lib.tracker.lifecycle

/**
 * Implemented by an Activity or Fragment whose page views are not to be tracked while isIgnored.
 */
interface ITrackerIgnore {
    /**
     * Returning true skips page-view tracking for this page.
     */
    fun isIgnored(): Boolean
}
