/*
 * Defines how the tracker reaches lifecycle registration and the application context.
 */
package com.telvovan.lib.tracker.lifecycle

import android.app.Application
import android.content.Context

interface ITrackerContext{

    fun registerActivityLifecycleCallbacks(callback: Application.ActivityLifecycleCallbacks);

    fun getApplicationContext(): Context;
}
