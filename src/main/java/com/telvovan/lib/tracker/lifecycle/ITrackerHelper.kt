/*
 * Defines how a screen supplies its own track name and track properties.
 */
package com.telvovan.lib.tracker.lifecycle

import android.content.Context

interface ITrackerHelper{

    fun getTrackName(context: Context): String?;

    fun getTrackProperties(context: Context): Map<String, Any?>?;
}
