/*
 * Builds an event keyed by an event string and, at construction, snapshots Tracker's current page,
 * referrer, parent and branch fields plus its non-null global parameters. Callers may then change
 * the visitor id or timestamp and add properties before calling toMap or toJson. Those flatten the
 * event into utm, key, time, an optional branch and an extra map. Equality and hash use only the
 * key, so two events with the same key compare equal whatever their time or properties.
 */
package com.telvovan.lib.tracker.model

import com.google.gson.annotations.SerializedName
import com.telvovan.lib.tracker.Tracker
import com.telvovan.lib.tracker.utils.getNetworkType
import com.telvovan.lib.tracker.utils.getPrettyGson
import com.telvovan.lib.tracker.utils.userParams

data class TrackerEvent(
    @SerializedName("key")
    private var event: String
) {
    @SerializedName("utm")
    private var utm: String = ""

    @SerializedName("vid")
    private var visitorId: String = ""

    @SerializedName("properties")
    private var properties = HashMap<String, Any?>()

    /**
     * Defaults to the construction time in milliseconds; setTimestamp overrides it.
     */
    @SerializedName("time")
    private var timestamp: Long = System.currentTimeMillis()

    @SerializedName("screenName")
    private var screenName: String? = null

    @SerializedName("screenTitle")
    private var screenTitle: String? = null

    @SerializedName("screenClass")
    private var screenClass: String? = null

    @SerializedName("referer")
    private var referer: String? = null

    @SerializedName("refererClass")
    private var refererClass: String? = null

    @SerializedName("parent")
    private var parent: String? = null

    @SerializedName("parentClass")
    private var parentClass: String? = null

    @SerializedName("branch")
    private var branch: String?= null

    /**
     * These values are read from shared Tracker state at construction, so an event built before a
     * page change keeps the old page. utm example: channel c1, project shop and page
     * cn-com-telvovan-shop-Main give c1.shop..--Main. A null project name puts the text null in
     * both places.
     */
    init {
        screenName = Tracker.lastPage
        screenTitle = Tracker.pageTitle
        screenClass = Tracker.referPage
        referer = Tracker.elementId
        refererClass = Tracker.elementName
        parent = Tracker.eventPath
        parentClass = Tracker.eventSource
        branch = Tracker.currentPage
        // Null-valued global parameters are dropped. The same filter applies in addProperties,
        // where later keys overwrite earlier ones.
        properties.putAll(Tracker.globalParams.filter { it.value != null }.toMap())

        // channel.project..page, with the project name and package prefix stripped from the page;
        // the longer prefix goes first, or its "com-telvovan" part would be taken alone.
        utm = Tracker.channelId + "." + Tracker.projectName + ".." +
                Tracker.projectName?.let { projectName ->
                    Tracker.lastPage.replace(projectName, "")
                        .replace("cn-com-telvovan", "")
                        .replace("com-telvovan", "")
                }
    }

    fun getVisitorId(): String {
        return visitorId
    }

    fun setVisitorId(visitorId: String) {
        this.visitorId = visitorId
    }

    fun setTimestamp(timestamp: Long) {
        this.timestamp = timestamp
    }

    fun getTimestamp(): Long {
        return timestamp
    }

    fun addProperties(map: Map<String, Any?>?) {
        if (map != null) {
            properties.putAll(map.filter { it.value != null }.toMap())
        }
    }

    /**
     * Order inside extra sets precedence: properties go in last, so a property named referrer or
     * networkType replaces the computed value.
     */
    fun toMap(): Map<String, Any?> {
        val map = hashMapOf<String, Any?>()
        map["utm"] = utm
        map["key"] = event
        map["time"] = timestamp
        if (!branch.isNullOrEmpty()) {
            map["branch"] = branch
        }
        val extra = hashMapOf<String, Any?>()
        // Read from Tracker when toMap runs, not from the referer snapshot taken in init.
        extra["referrer"] = Tracker.elementId
        extra.putAll(userParams)
        extra["networkType"] = Tracker.trackContext.getApplicationContext().getNetworkType().value
        extra.putAll(properties)
        map["extra"] = extra

        return map
    }

    /**
     * Gson serializes the map from toMap, not this object, so vid, screenName and the other
     * annotated fields do not appear in the output.
     */
    fun toJson(): String {
        return getPrettyGson().toJson(toMap())
    }

    /**
     * Only the key is compared, matching hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is TrackerEvent) {
            return this.event == other.event
        } else {
            return false
        }
    }

    override fun hashCode(): Int {
        return event.hashCode()
    }
}
