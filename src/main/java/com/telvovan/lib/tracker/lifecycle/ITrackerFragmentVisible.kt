/*
 * Defines a callback for reporting that a fragment became shown or hidden.
 */
package com.telvovan.lib.tracker.lifecycle

import android.support.v4.app.Fragment

interface ITrackerFragmentVisible {
    fun onFragmentVisibilityChanged(visible: Boolean, fragment: Fragment?)
}
