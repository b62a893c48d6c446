package com.tortevex.corelib.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Device, channel, file, format and permission-dialog helpers.
 */
public class ToolUtils {
    /**
     * Date texts that formatDate accepts besides a millisecond timestamp, longest first.
     */
    private static final String[] DATE_PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};

    // 友盟渠道号, the UMENG_CHANNEL meta-data of the application; "" when it is not set
    public static String getUmengChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // String.valueOf because a purely numeric meta-data value is read as a number, not a
            // String.
            if (info.metaData != null && info.metaData.get("UMENG_CHANNEL") != null) {
                return String.valueOf(info.metaData.get("UMENG_CHANNEL"));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Also "" when the package lookup fails.
        return "";
    }

    public static String getChannel(Context context) {
        return getUmengChannel(context);
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        // getActiveNetworkInfo returns null when no network is active.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Writes data to dir/name, creating dir if needed and replacing an existing file. Returns the
     * file, or null when data is null or the write fails.
     */
    public static File writeBytesToFile(byte[] data, String dir, String name) {
        if (data == null) {
            return null;
        }
        File folder = new File(dir);
        // An existing folder is used as it is; a folder that cannot be created gives null.
        if (!folder.exists() && !folder.mkdirs()) {
            return null;
        }
        File file = new File(folder, name);
        FileOutputStream out = null;
        try {
            // Opening without append truncates an existing file of that name.
            out = new FileOutputStream(file);
            out.write(data);
            out.flush();
            return file;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // Runs after the return value is fixed; a failing close is only logged and the file is
            // still returned.
            if (out != null) {
                try {
                    out.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Saves the splash bitmap as PNG under the storage directory's "splash" folder. Returns the
     * file, or null when saving fails.
     */
    public static File saveSplashImage(Context context, String name, Bitmap bitmap) {
        File folder = new File(StorageUtils.getStorageDirectory(context), "splash");
        // A null bitmap returns before the folder is created.
        if (bitmap == null || (!folder.exists() && !folder.mkdirs())) {
            return null;
        }
        File file = new File(folder, name);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // compress returns false when encoding fails; PNG is lossless, so the quality 100 has
            // no effect.
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                return null;
            }
            out.flush();
            return file;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static int dp2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel for positive sizes: 3dp at
        // density 1.5 is 4.5 + 0.5 = 5.0, so 5 and not 4.
        return (int) (dp * density + 0.5f);
    }

    /**
     * text with span set over [start, end).
     */
    public static SpannableString createClickableSpan(ClickableSpan span, String text, int start, int end) {
        SpannableString spannable = new SpannableString(text);
        // start and end must lie within text with start <= end, or setSpan throws. With
        // EXCLUSIVE_EXCLUSIVE, text inserted at either edge is not covered by the span.
        spannable.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    // 手机号: 11 digits starting with 13x-19x
    public static boolean isPhoneNumber(String phone) {
        // Exactly 11 digits and a second digit of 3 to 9, so a number starting with 12 or one of
        // 10 digits fails; null gives false.
        return phone != null && phone.matches("^1[3-9]\\d{9}$");
    }

    public static int getScreenWidth(Activity activity) {
        return UiUtils.getScreenSize(activity).x;
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getDeviceId(Context context) {
        return getDeviceIdSafe(context);
    }

    /**
     * The telephony device id when READ_PHONE_STATE is granted and the system gives it out;
     * otherwise ANDROID_ID; "" when neither is available. Never throws.
     */
    public static String getDeviceIdSafe(Context context) {
        String deviceId = null;
        try {
            // The permission is checked first because getDeviceId throws without it.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
                    == PackageManager.PERMISSION_GRANTED) {
                TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                if (manager != null) {
                    deviceId = manager.getDeviceId();
                }
            }
        } catch (Exception e) {
            // Newer systems refuse the id to ordinary apps with a SecurityException.
            LogUtil.logWarning(e.getMessage());
        }
        // Also covers devices that return null or "" for the telephony id.
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        // ANDROID_ID can itself be null.
        return deviceId == null ? "" : deviceId;
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Formats date with format. date is a millisecond timestamp or a date text such as
     * "2015-10-21" or "2015-10-21 08:30[:00]"; any other text (e.g. "0000-00-00") is returned as
     * it is, null or "" gives "".
     */
    public static String formatDate(String format, String date) {
        if (TextUtils.isEmpty(date)) {
            return "";
        }
        Date parsed = null;
        // An all-digit text is always taken as a timestamp, so "20151021" goes to DateUtils.toDate
        // and not to the patterns.
        if (date.matches("\\d+")) {
            parsed = DateUtils.toDate(date);
        } else {
            for (String pattern : DATE_PATTERNS) {
                // A new parser for each try because SimpleDateFormat keeps state and is not
                // thread-safe.
                SimpleDateFormat parser = new SimpleDateFormat(pattern);
                // Non-lenient, so "0000-00-00" or month 13 is rejected rather than rolled into
                // another date.
                parser.setLenient(false);
                ParsePosition position = new ParsePosition(0);
                // This parse overload returns null instead of throwing. The length check rejects a
                // match on only a prefix, e.g. "yyyy-MM-dd" against "2015-10-21 08:30".
                Date candidate = parser.parse(date, position);
                if (candidate != null && position.getIndex() == date.length()) {
                    parsed = candidate;
                    break;
                }
            }
        }
        // Formats in the default locale and time zone. An invalid format pattern throws
        // IllegalArgumentException.
        return parsed == null ? date : new SimpleDateFormat(format).format(parsed);
    }

    public static String formatTime(String format, String msec) {
        return formatDate(format, msec);
    }

    public static String toJson(Object object) {
        // A null object gives the text "null".
        return new Gson().toJson(object);
    }

    /**
     * The object's JSON fields as a form map: null fields are left out, nested objects and arrays
     * are given as JSON text.
     */
    public static Map<String, String> objectToMap(Object object) {
        Map<String, String> map = new LinkedHashMap<>();
        JsonElement tree = new Gson().toJsonTree(object);
        // A null object, a primitive or an array gives an empty map.
        if (!tree.isJsonObject()) {
            return map;
        }
        JsonObject json = tree.getAsJsonObject();
        for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
            JsonElement value = entry.getValue();
            if (value.isJsonNull()) {
                continue;
            }
            // Strings, numbers and booleans give their plain text, e.g. true becomes "true"; a
            // nested object becomes JSON text such as {"a":1}. LinkedHashMap keeps Gson's field
            // order.
            map.put(entry.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
        }
        return map;
    }

    /**
     * Tells that the permission for what (e.g. "相机") is missing and offers the app's system
     * settings page. Outside an activity, where no dialog can be shown, a toast tells it instead.
     */
    public static void showPermissionDialog(Context context, String what) {
        String message = "缺少" + what + "权限，请在设置中开启" + what + "权限后重试";
        // A view's context may wrap its activity.
        Context base = context;
        // Stops at the first Activity or at a context that wraps nothing; the application context
        // never reaches an Activity and so falls back to the toast.
        while (!(base instanceof Activity) && base instanceof ContextWrapper) {
            base = ((ContextWrapper) base).getBaseContext();
        }
        if (!(base instanceof Activity)) {
            // The toast uses the context as passed, which need not be an activity.
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
            return;
        }
        final Activity activity = (Activity) base;
        new AlertDialog.Builder(activity)
                .setTitle("权限申请")
                .setMessage(message)
                .setNegativeButton("取消", null)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // The "package" scheme with this app's name opens this app's own details
                        // page.
                        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                        activity.startActivity(intent);
                    }
                })
                .show();
    }

    /**
     * Same as showPermissionDialog.
     */
    public static void showPermissionDeniedTip(Context context, String what) {
        showPermissionDialog(context, what);
    }

    /**
     * Same as showPermissionDialog.
     */
    public static void showPermissionDenied(Context context, String what) {
        showPermissionDialog(context, what);
    }

    /**
     * Same as showPermissionDialog.
     */
    public static void showPermissionDeniedDialog(Context context, String what) {
        showPermissionDialog(context, what);
    }

    /**
     * Same as showPermissionDialog.
     */
    public static void showPermissionTip(Context context, String what) {
        showPermissionDialog(context, what);
    }
}
