package com.telvovan.lib.tracker.utils

import android.preference.PreferenceManager
import android.util.Log
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.telvovan.lib.tracker.Tracker
import com.telvovan.lib.tracker.model.TrackerEvent
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import java.util.concurrent.Executors

/**
 * Setting (default shared preferences) that points the sender elsewhere; Tracker.serverUrl is the
 * default.
 */
const val KEY_TRACKER_URL = "key_tracker_url"

/**
 * One client and one worker thread are shared by all events, so requests go out one at a time in
 * submission order.
 */
private val client = OkHttpClient()
private val sender = Executors.newSingleThreadExecutor()
private val JSON = MediaType.parse("application/json; charset=utf-8")

fun getPrettyGson(): Gson = GsonBuilder().setPrettyPrinting().serializeNulls().create()

/**
 * Sends one event to the tracker server as JSON (the event's fields, with the app and device
 * info), in order, off the calling thread. Nothing is sent before init or while disabled; while
 * paused only the pipe's own close and open events go out.
 */
fun sendEvent(event: TrackerEvent, pipeClose: Boolean = false, pipeOpen: Boolean = false) {
    if (!Tracker.enabled || !Tracker.isInitialized()) return
    // The pipe's close and open events pass while paused, so those events still reach the server.
    if (Tracker.paused && !pipeClose && !pipeOpen) return
    val context = Tracker.trackContext.getApplicationContext()
    // A URL stored under KEY_TRACKER_URL wins over Tracker.serverUrl. With neither, the event is
    // dropped.
    val url = PreferenceManager.getDefaultSharedPreferences(context).getString(KEY_TRACKER_URL, null)
            ?: Tracker.serverUrl ?: return
    // The payload is copied and serialized here on the caller's thread, so later changes to the
    // event or params do not alter what is sent.
    val payload = HashMap<String, Any?>(event.toMap())
    payload["app"] = HashMap(appParams)
    payload["device"] = HashMap(deviceParams)
    // serializeNulls writes null fields as explicit nulls instead of leaving them out.
    val body = getPrettyGson().toJson(payload)
    sender.execute {
        try {
            val request = Request.Builder().url(url).post(RequestBody.create(JSON, body)).build()
            // The response is only closed, to release the connection. Its status is not checked
            // and nothing is retried.
            client.newCall(request).execute().close()
        } catch (e: Exception) {
            Log.w("Tracker", "send failed: ${e.message}")
        }
    }
}
