/*
 * Gathers app, device and user attributes into three process-wide HashMaps, next to global session
 * and login flags. populateInfo must run with a Context before appParams and deviceParams hold
 * anything, while login and logout only touch userParams and loggedIn. The private helpers check
 * runtime permissions or catch exceptions and fall back to defaults such as "", UNKNOWN, OTHER or
 * 1. The maps and flags are plain mutable globals with no synchronization.
 */
package com.telvovan.lib.tracker.utils

import android.Manifest
import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Build
import android.provider.Settings
import android.support.v4.content.ContextCompat
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import com.telvovan.lib.tracker.model.TrackerMNC
import com.telvovan.lib.tracker.model.TrackerNetworkType
import java.io.File
import java.io.FileFilter
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone
import java.util.regex.Pattern

//用户信息
val userParams = HashMap<String, Any>()

//应用信息
val appParams = HashMap<String, Any>()

//设备信息
val deviceParams = HashMap<String, Any>()

//会话id
var sessionId = ""
    set(value) {
        field = value
    }

//登录状态
var loggedIn = false
    set(value) {
        field = value
    }

/**
 * Each call overwrites the same keys. Value types differ by key: "cpu" is an array on Lollipop and
 * later but a single String below it, "memory" is a String of whole gigabytes, and "dateOffset"
 * holds a time-zone short name rather than a numeric offset.
 */
fun populateInfo(context: Context) {
    appParams["lib"] = "Android"
    appParams["lib_version"] = "0.0.1"
    appParams["app_version"] = getAppVersion(context)

    deviceParams["osName"] = "Android"
    deviceParams["osVersion"] = Build.VERSION.RELEASE
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        deviceParams["cpu"] = Build.SUPPORTED_ABIS
    } else {
        deviceParams["cpu"] = Build.CPU_ABI
    }
    deviceParams["concurrency"] = getCpuCount()
    deviceParams["memory"] = getTotalMemory(context)
    deviceParams["screenWidth"] = getScreenWidth(context)
    deviceParams["screenHeight"] = getScreenHeight(context)
    deviceParams["language"] = context.getLanguage()
    deviceParams["dateOffset"] = getTimeZoneName()
    deviceParams["appVersion"] = getAppVersion(context)
    deviceParams["vendor"] = Build.BRAND
    deviceParams["model"] = Build.MODEL
    deviceParams["carrier"] = getCarrier(context).value
}

/**
 * 登录成功时调用，设置[userId]并标记为已登录
 */
fun login(userId: String) {
    userParams["uid"] = userId
    loggedIn = true
}

/**
 * 设置[userId]并标记为未登录
 */
fun logout(userId: String) {
    // Like login, this overwrites "uid", so the map keeps the given id even after logout.
    userParams["uid"] = userId
    loggedIn = false
}

/**
 * 获取应用版本
 */
private fun getAppVersion(context: Context): String {
    return try {
        val packageInfo = context.packageManager.getPackageInfo(
            context.packageName,
            PackageManager.GET_CONFIGURATIONS
        )
        packageInfo.versionName
    } catch (e: PackageManager.NameNotFoundException) {
        ""
    }
}

/**
 * 获取安全的PackageName
 */
private fun getSanitizedPackageName(context: Context): String {
    return context.packageName.replace(".", "-")
}

/**
 * 获取AndroidManifest中自定义的mata-data值
 */
fun getMetaData(context: Context, meta: String): String {
    var meta_value = ""
    try {
        val appInfo = context.packageManager
            .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        val metaData = appInfo.metaData
        // A missing key (or no meta-data at all) gives "".
        if (metaData != null && metaData.containsKey(meta)) {
            meta_value = metaData.getString(meta) ?: ""
            // An integer meta-data value makes getString return null, so the empty result triggers
            // getInt. An empty string, or a key of another type, therefore ends up as "0".
            if (TextUtils.isEmpty(meta_value)) {
                // Falls back to reading integer meta-data such as numeric channel values.
                meta_value = metaData.getInt(meta).toString()
            }
        }
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
    }

    return meta_value
}

/**
 * 获取应用渠道号
 */
fun getChannel(context: Context): String {
    // The channel comes from the manifest meta-data key "UMENG_CHANNEL", and is "" when that key
    // is absent.
    return getMetaData(context, "UMENG_CHANNEL")
}

/**
 * 获取屏幕宽度
 */
private fun getScreenWidth(context: Context): Int {
    // Width uses getMetrics, while height uses getRealMetrics on API 17 and later, so the two
    // dimensions can come from different measurements of the display.
    return (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).run {
        val display = this.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        outMetrics.widthPixels
    }
}

/**
 * 获取屏幕高度
 */
private fun getScreenHeight(context: Context): Int {
    return (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).run {
        val display = this.defaultDisplay
        val outMetrics = DisplayMetrics()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            display.getRealMetrics(outMetrics)
        } else {
            display.getMetrics(outMetrics)
        }
        outMetrics.heightPixels
    }
}

/**
 * 检查Wifi是否连接
 */
@SuppressLint("MissingPermission")
fun Context.isWifiConnected(): Boolean {
    // Returns false without ACCESS_NETWORK_STATE. It checks only the active network's type, not
    // whether that network is actually connected.
    return if (ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.ACCESS_NETWORK_STATE
        ) == PackageManager.PERMISSION_GRANTED
    ) {
        val cm = this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = cm.activeNetworkInfo
        null != networkInfo && networkInfo.type == ConnectivityManager.TYPE_WIFI
    } else {
        false
    }
}

/**
 * 获取运营商信息
 */
private fun getCarrier(context: Context): TrackerMNC {
    if (ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.READ_PHONE_STATE
        ) == PackageManager.PERMISSION_GRANTED
    ) {
        val telephonyManager =
            context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val operator = telephonyManager.networkOperator
        try {
            // networkOperator is the MCC (three digits) followed by the MNC, so substring(3) keeps
            // the MNC: "46011" gives "11", parsed as 11, which maps to CTCC. An empty or short
            // string throws and is caught, and the result is OTHER. The MCC itself is never
            // checked.
            when (Integer.parseInt(operator.substring(3))) {
                0 -> return TrackerMNC.CMCC
                1 -> return TrackerMNC.CUCC
                2 -> return TrackerMNC.CMCC
                3 -> return TrackerMNC.CTCC
                11 -> return TrackerMNC.CTCC
                else -> {
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
    // Reached when the permission is missing, parsing fails, or the MNC matches none of the listed
    // cases.
    return TrackerMNC.OTHER
}

/**
 * 获取网络状态。
 * 需权限 : [android.Manifest.permission.ACCESS_NETWORK_STATE]
 */
fun Context.getNetworkType(): TrackerNetworkType {
    if (ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.ACCESS_NETWORK_STATE
        ) == PackageManager.PERMISSION_GRANTED
    ) {
        // Order matters: Wi-Fi wins first, then a missing or disconnected network gives NO_NET,
        // and only then is the telephony type consulted.
        if (this.isWifiConnected()) {
            return TrackerNetworkType.WIFI
        } else if (!isNetworkAvailable(this)) {
            return TrackerNetworkType.NO_NET
        }
        val telephonyManager =
            this.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // Radio types not listed here, such as HSDPA or HSPA, fall through to NO_DEAL.
        return when (telephonyManager.networkType) {
            TelephonyManager.NETWORK_TYPE_UNKNOWN -> TrackerNetworkType.UNKNOWN
            TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE, TelephonyManager.NETWORK_TYPE_GSM -> TrackerNetworkType.G2
            TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_EVDO_0, TelephonyManager.NETWORK_TYPE_EVDO_A,
            TelephonyManager.NETWORK_TYPE_EVDO_B,
            TelephonyManager.NETWORK_TYPE_TD_SCDMA -> TrackerNetworkType.G3
            TelephonyManager.NETWORK_TYPE_LTE, TelephonyManager.NETWORK_TYPE_EHRPD, TelephonyManager.NETWORK_TYPE_HSPAP -> TrackerNetworkType.G4
            else -> TrackerNetworkType.NO_DEAL//其他/不处理
        }
    }

    // Without ACCESS_NETWORK_STATE the result is UNKNOWN instead of a guess.
    return TrackerNetworkType.UNKNOWN
}

@SuppressLint("MissingPermission")
private fun isNetworkAvailable(context: Context): Boolean {
    // Starts as true, so a missing permission reports the network as available. getNetworkType
    // only calls this after it has already checked the permission.
    var available = true
    if (ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_NETWORK_STATE
        ) == PackageManager.PERMISSION_GRANTED
    ) {
        val cm = context
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = cm.activeNetworkInfo
        if (null == network || !network.isConnectedOrConnecting)
            available = false
    }
    return available
}

/**
 * 获取AndroidId
 */
@SuppressLint("HardwareIds")
private fun getAndroidId(context: Context): String {
    // A null from Settings.Secure becomes "".
    return Settings.Secure.getString(context.contentResolver,
        Settings.Secure.ANDROID_ID) ?: ""
}

/**
 * 获取设备硬件识别码
 */
private fun getDeviceHash(context: Context): String {
    // The brand-plus-model hash is a decimal Int that can be negative, such as "-123456", with the
    // Android ID appended directly after it.
    return (Build.BRAND + Build.MODEL).hashCode().toString() + getAndroidId(context)
}

/**
 * 获取Imei
 */
@SuppressLint("MissingPermission")
private fun getImei(context: Context): String {
    if (ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.READ_PHONE_STATE
        ) == PackageManager.PERMISSION_GRANTED
    ) {
        val telephonyManager =
            context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val imei = telephonyManager.deviceId
        // A null deviceId becomes "", which is also the result when READ_PHONE_STATE is missing.
        return imei ?: ""
    }
    return ""
}

/**
 * 获取CPU数
 */
private fun getCpuCount(): Int {
    val cpuFilter = object : FileFilter {
        override fun accept(pathname: File): Boolean {
            // cpu0, cpu1, ... cpu15 and so on
            return Pattern.matches("cpu[0-9]+", pathname.name)
        }
    }

    var cpus = 1
    try {
        // Entries cpu0 to cpu7 give 8. If the directory can't be listed, listFiles returns null,
        // the resulting exception is caught, and the default of 1 stays.
        cpus = File("/sys/devices/system/cpu/").listFiles(cpuFilter).size
    } catch (e: Exception) {
        e.printStackTrace()
    }

    return cpus
}

/**
 * 获取总内存
 */
private fun getTotalMemory(context: Context) :String{
    val activityManager = context.getSystemService(
        Context.ACTIVITY_SERVICE) as ActivityManager
    val memoryInfo = ActivityManager.MemoryInfo()
    activityManager.getMemoryInfo(memoryInfo)
    // totalMem is in bytes and is rounded up to whole GiB: 3.7 GiB gives 4, returned as "4".
    return Math.ceil(memoryInfo.totalMem / (1024.0 * 1024 * 1024)).toInt().toString()
}

/**
 * 获取语言
 */
fun Context.getLanguage() : String{
    // The language comes from the JVM default locale, not from the Context's configuration, for
    // example "zh" or "en".
    val locale = Locale.getDefault()
    return locale.language
}

/**
 * 获取时区
 */
fun getTimeZoneName() : String{
    val tz = TimeZone.getDefault()
    // daylight=false always yields the standard-time short name, even while daylight saving is in
    // effect.
    return tz.getDisplayName(false, TimeZone.SHORT)
}

fun Context.getResourceName(id: Int): String {
    var name = ""
    try {
        // getResourceEntryName throws for ids with no resource entry, such as generated view ids,
        // and those ids give "".
        name = resources.getResourceEntryName(id)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return name
}

/**
 * 获取ResourceName
 */
fun getViewResourceName(view: View): String? {
    // Returns null only for NO_ID. An id without a resource entry yields "" instead, because
    // getResourceName already swallows the exception.
    val id = view.id
    if (id != View.NO_ID) {
        try {
            return view.context.getResourceName(id)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    return null
}
