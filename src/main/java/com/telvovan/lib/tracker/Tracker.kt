/*
 * Holds app-wide analytics state in one singleton and turns API calls into TrackerEvent objects
 * handed to sendEvent. init must run first: it stores the context, fills device and channel info,
 * and registers an activity lifecycle callback that the fragment visibility calls then reach
 * through. Setters ending in IfIdle, and several track calls, return early when mode is DISABLE.
 * Click tracking builds params from the view and touch, picks a path from the view hierarchy, and
 * stamps the caller's time. closePipe and openPipe bracket a session by toggling paused, sending
 * pipe events once initialized, and clearing navigation fields.
 */
package com.telvovan.lib.tracker

import android.support.v4.app.Fragment
import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import com.telvovan.lib.tracker.lifecycle.ITrackerContext
import com.telvovan.lib.tracker.lifecycle.TrackerActivityLifeCycle
import com.telvovan.lib.tracker.model.TrackerEvent
import com.telvovan.lib.tracker.model.TrackerMode
import com.telvovan.lib.tracker.utils.TrackerSpfUtils
import com.telvovan.lib.tracker.utils.buildClickParams
import com.telvovan.lib.tracker.utils.findClickView
import com.telvovan.lib.tracker.utils.getChannel
import com.telvovan.lib.tracker.utils.getViewResourceName
import com.telvovan.lib.tracker.utils.login
import com.telvovan.lib.tracker.utils.logout
import com.telvovan.lib.tracker.utils.populateInfo
import com.telvovan.lib.tracker.utils.sendEvent
import java.util.WeakHashMap

object Tracker {

    /**
     * Reading this before init throws UninitializedPropertyAccessException, which trackLogout
     * relies on.
     */
    lateinit var trackContext: ITrackerContext
    var channelId: String? = null
    var projectName: String? = null
    var currentPage: String = ""
    var lastPage: String = ""
    var referPage: String = ""
    var pageTitle: String = ""
    var eventPath: String = ""
    var eventSource: String = ""
    var elementId: String = ""
    var elementName: String = ""
    /**
     * Only non-null values are stored; a repeated key overwrites the earlier value.
     */
    val globalParams = HashMap<String, Any>()
    /**
     * Weak keys let an entry drop once its View is no longer strongly referenced, so views are not
     * kept alive by tracking.
     */
    val viewParams = WeakHashMap<View, Map<String, Any?>>()
    /**
     * DISABLE turns the guarded methods into no-ops; this setter itself is unguarded, so the mode
     * can be changed back.
     */
    var mode = TrackerMode.RELEASE
    /**
     * True between closePipe and openPipe.
     */
    var paused = false
    var enabled = true
    var openTime: Long = 0
    var serverUrl: String? = "https://apprd.example"
    var sessionKey: String? = null
    var autoClickEnabled = true
    var pageTrackEnabled = true
    var flushInterval: Long = 3000
    private var initialized = false
    private var activityLifeCycle: TrackerActivityLifeCycle? = null

    /**
     * 初始化SDK
     */
    fun init(app: ITrackerContext) {
        // Returning here leaves initialized false, so later closePipe and openPipe send no pipe
        // events.
        if (isDisabled()) return
        TrackerSpfUtils.init(app.getApplicationContext())
        trackContext = app
        populateInfo(app.getApplicationContext())
        // A channel set earlier through setChannelIdIfIdle wins; getChannel is only consulted when
        // channelId is still null.
        channelId = channelId ?: getChannel(app.getApplicationContext())
        activityLifeCycle = TrackerActivityLifeCycle()
        app.registerActivityLifecycleCallbacks(activityLifeCycle!!)
        // Set last, after the lifecycle callback is registered.
        initialized = true
    }

    /**
     * 设置工程名称
     */
    fun setProjectNameIfIdle(projectName: String) {
        if (isDisabled()) return
        this.projectName = projectName
    }

    /**
     * 设置自动点击事件追踪
     */
    fun forceAutoClickEnabled(autoClickEnabled: Boolean) {
        this.autoClickEnabled = autoClickEnabled
    }

    /**
     * 设置页面追踪
     */
    fun forcePageTrackEnabled(pageTrackEnabled: Boolean) {
        this.pageTrackEnabled = pageTrackEnabled
    }

    /**
     * 设置SDK工作模式
     */
    fun setTrackerMode(mode: TrackerMode) {
        this.mode = mode
    }

    /**
     * 设置SDK是否可用
     */
    fun setEnabledIfIdle(enabled: Boolean) {
        if (isDisabled()) return
        this.enabled = enabled
    }

    /**
     * 设置一个全局参数，不建议设置过多的全局参数
     */
    fun putGlobalParam(key: String, value: Any?) {
        if (isDisabled()) return
        // A null value is ignored rather than removing the key, so putGlobalParam("a", null) keeps
        // any earlier "a".
        if (value != null) {
            globalParams.put(key, value)
        }
    }

    /**
     * 设置一批全局参数，不建议设置过多的全局参数
     */
    fun putGlobalParams(params: Map<String, Any?>?) {
        if (isDisabled()) return
        if (params != null)
            for (item in params) {
                if (item.value != null) {
                    // The null check above guarantees the value is non-null here.
                    globalParams.put(item.key, item.value!!)
                }
            }
    }

    /**
     * 设置用户已登录状态并且携带用户基础信息
     * @param userId 用户Id，不能为空
     * @param loginParam 除userId外辅助用户信息键值对Map
     */
    fun trackLogin(userId: String, loginParam: Map<String, Any?>?) {
        if (isDisabled()) return
        val event = TrackerEvent("user.login")
        login(userId)
        event.addProperties(loginParam)
        sendEvent(event)
    }

    /**
     * 设置用户已登出状态并且携带用户基础信息
     * @param userId 用户Id，不能为空
     * @param logoutParam 除userId外辅助用户信息键值对Map
     */
    fun trackLogout(userId: String, logoutParam: Map<String, Any?>?) {
        if (isDisabled()) return
        // 未初始化时在此处抛出异常
        trackContext
        val event = TrackerEvent("user.logout")
        logout(userId)
        event.addProperties(logoutParam)
        sendEvent(event)
    }

    /**
     * 设置channelId
     */
    fun setChannelIdIfIdle(channelId: String?) {
        if (isDisabled()) return
        this.channelId = channelId
    }

    /**
     * 为View设置一个自定义参数，在Fragment中使用尽量在onCreateView中调用，Activity在onCreate中调用
     */
    fun putViewParams(view: View, params: Map<String, Any?>?) {
        if (isDisabled()) return
        if (params != null) {
            // Replaces the whole map for this view; null params leave any existing entry
            // untouched.
            viewParams.put(view, params)
        }
    }

    /**
     * 为View忽略点击，在Fragment中使用尽量在onCreateView中调用，对ListView等Adapter使用无法生效
     */
    fun ignoreViewClick(view: View) {
        if (isDisabled()) return
        // This overwrites any params stored for the view by putViewParams.
        val params: MutableMap<String, Any?> = hashMapOf()
        params.put("ignoreClick", true)
        viewParams.put(view, params)
    }

    /**
     * 自定义事件追踪上报
     * @param name 事件名称，不能为空
     * @param eventParams 自定义事件辅助参数
     */
    fun trackEvent(name: String, eventParams: Map<String, Any?>?) {
        if (isDisabled()) return
        val event = TrackerEvent(name)
        event.addProperties(eventParams)
        sendEvent(event)
    }

    /**
     * Fragment显示隐藏时使用
     */
    fun trackFragmentHidden(f: Fragment, hidden: Boolean) {
        // Visibility is the inverse of hidden; before init the null-safe chain makes this a no-op.
        activityLifeCycle?.getFragmentLifeCycle()?.onFragmentVisibilityChanged(!hidden, f)
    }

    /**
     * ViewPager+Fragment 时使用
     */
    fun trackFragmentShown(f: Fragment, onScreen: Boolean) {
        activityLifeCycle?.getFragmentLifeCycle()?.onFragmentVisibilityChanged(onScreen, f)
    }

    /**
     * 上报进入管道
     */
    fun trackPipeEnter(params: Map<String, Any?>?) {
        val event = TrackerEvent("pipe.enter")
        event.addProperties(params)
        sendEvent(event)
    }

    fun trackViewClick(view: View, ev: MotionEvent, timestamp: Long) {
        val params = buildClickParams(view, ev)
        // Only a Boolean true skips; a missing key or any other value still reports the click.
        if (params["ignoreClick"] == true) {
            return
        }
        val fullId = getViewResourceName(view)
        val rootView = view.rootView
        // The hit node is searched from the root view using the touch event's position.
        val node = findClickView(rootView, ev)
        if (node != null) {
            // A non-empty label wins; otherwise the resource name is used, then the view tree when
            // that name is null.
            if (node.getLabel().isNullOrEmpty()) {
                (params as HashMap<String, Any?>).put("path", fullId ?: node.getViewTree())
            } else {
                (params as HashMap<String, Any?>).put("path", node.getLabel())
            }
        }
        val event = TrackerEvent("event.click")
        // Uses the caller's timestamp, so the event records when the touch happened.
        event.setTimestamp(timestamp)
        event.addProperties(params)
        sendEvent(event)
    }

    fun trackAdapterItemClick(adapterView: AdapterView<*>, view: View, position: Int, id: Long, ev: MotionEvent, timestamp: Long) {
        val event = TrackerEvent("event.click")
        event.setTimestamp(timestamp)
        event.addProperties(buildClickParams(view, ev))
        sendEvent(event)
    }

    fun closePipe() {
        // Paused is set before the close event is built and sent.
        paused = true
        if (initialized) {
            val event = TrackerEvent("pipe.close")
            event.addProperties(HashMap())
            // The true argument marks this send as the pipe close.
            sendEvent(event, true)
        }
        // Navigation context is cleared, while currentPage and pageTitle are kept.
        lastPage = ""
        referPage = ""
        eventPath = ""
        eventSource = ""
        elementId = ""
        elementName = ""
    }

    fun openPipe() {
        // Recorded even when not initialized.
        openTime = System.currentTimeMillis()
        if (initialized) {
            val event = TrackerEvent("pipe.open")
            event.addProperties(HashMap())
            sendEvent(event, pipeOpen = true)
        }
        // Cleared only after the open event is sent.
        paused = false
    }

    /**
     * True once init has run; events are sent only then.
     */
    fun isInitialized(): Boolean = initialized

    private fun isDisabled(): Boolean {
        // Only mode decides this; the enabled flag is not read here.
        return mode == TrackerMode.DISABLE
    }

}
