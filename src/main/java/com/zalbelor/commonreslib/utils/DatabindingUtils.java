package com.zalbelor.commonreslib.utils;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.tortevex.corelib.utils.DateUtils;

/**
 * Binding helpers called from the generated bindings: bank card header, times and plain texts.
 */
public class DatabindingUtils {

    /**
     * The logo is the bank's code under the logo folder, e.g. "https://.../ICBC@3x.png".
     */
    public static void loadBankImage(ImageView imageView, String logoUrl, String bankCode) {
        // If either part is empty, the image view keeps whatever it showed.
        if (TextUtils.isEmpty(logoUrl) || TextUtils.isEmpty(bankCode)) {
            return;
        }
        // No separator is added, so logoUrl must already end in "/". Both parts are trimmed of
        // surrounding spaces.
        Glide.with(imageView.getContext()).load(logoUrl.trim() + bankCode.trim() + "@3x.png")
                .diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imageView);
    }

    public static void setGradientBackground(View view, String startColor, String endColor) {
        Integer start = parseColor(startColor);
        Integer end = parseColor(endColor);
        // An empty or unparseable colour at either end leaves the old background.
        if (start == null || end == null) {
            return;
        }
        view.setBackground(new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{start, end}));
    }

    public static void setTextColorFromHex(TextView textView, String color) {
        Integer value = parseColor(color);
        if (value != null) {
            textView.setTextColor(value);
        }
    }

    /**
     * Shows only the last four digits of the account number.
     */
    public static void showBankAccountTail(TextView textView, String accountNo) {
        // Null or under four characters is shown as given. "6222021234" shows as "**** **** ****
        // 1234".
        if (accountNo == null || accountNo.length() < 4) {
            textView.setText(accountNo);
            return;
        }
        textView.setText("**** **** **** " + accountNo.substring(accountNo.length() - 4));
    }

    /**
     * The time arrives as epoch milliseconds in a string.
     */
    public static void setTimeString(TextView textView, String time) {
        textView.setText(TextUtils.isEmpty(time) ? "" : DateUtils.formatTimestamp("yyyy-MM-dd HH:mm", time));
    }

    public static void setShowName(TextView textView, String name) {
        textView.setText(name == null ? "" : name);
    }

    public static void bindText(TextView textView, String text) {
        textView.setText(text == null ? "" : text);
    }

    private static Integer parseColor(String color) {
        if (TextUtils.isEmpty(color)) {
            return null;
        }
        try {
            // A missing "#" is added, so "FF6600" parses as "#FF6600". An unparseable string gives
            // null instead of throwing.
            return Color.parseColor(color.startsWith("#") ? color : "#" + color);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
