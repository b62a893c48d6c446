package com.telvovan.login.utils;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.widget.EditText;

import com.telvovan.base.architecture.utils.ApplicationUtils;
import com.telvovan.login.IConstants;
import com.tortevex.corelib.utils.IDCardValidateUtil;
import com.tortevex.corelib.utils.ToolUtils;

/**
 * Helpers of the login SDK; the checks and device values are those of the app's core utils.
 */
public class LUtils {

    /**
     * The device id; it ties an image captcha and an SMS check to the later login or register.
     */
    public static String getDeviceId() {
        return ToolUtils.getDeviceIdSafe(ApplicationUtils.getContext());
    }

    public static int dp2px(float dp) {
        return ToolUtils.dp2px(ApplicationUtils.getContext(), dp);
    }

    public static String getInputText(EditText editText) {
        // Trimmed, but getInputLength counts the raw text: "  7 " gives "7" here and length 4
        // there.
        return editText.getText().toString().trim();
    }

    public static int getInputLength(EditText editText) {
        return editText.getText().length();
    }

    public static boolean isInputEmpty(EditText editText) {
        // True for blank input too, since the text is trimmed first.
        return TextUtils.isEmpty(getInputText(editText));
    }

    public static boolean isMobile(String mobile) {
        return ToolUtils.isPhoneNumber(mobile);
    }

    /**
     * A valid 15- or 18-digit ID-card number: area, birth date and check digit.
     */
    public static boolean isIDCard(String idCard) {
        // A null number is rejected here; validate returns an empty text only for a valid number.
        return idCard != null && IDCardValidateUtil.validate(idCard).isEmpty();
    }

    public static int getColor(int colorRes) {
        return ContextCompat.getColor(ApplicationUtils.getContext(), colorRes);
    }

    public static int getScreenWidthPixels(Activity activity) {
        return ToolUtils.getScreenWidth(activity);
    }

    /**
     * The SIM card's carrier, from its MCC+MNC.
     */
    public static IConstants.OPERATOR getOperator(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // No telephony service, or a null SIM operator, yields UNKNOWN.
        String operator = manager == null ? "" : manager.getSimOperator();
        if (operator == null) {
            return IConstants.OPERATOR.UNKNOWN;
        }
        // Five-digit MCC+MNC: "46001" is MCC 460 with MNC 01, giving CUCC; codes not listed,
        // including "", give UNKNOWN.
        switch (operator) {
            case "46000":
            case "46002":
            case "46004":
            case "46007":
            case "46008":
                return IConstants.OPERATOR.CMCC;
            case "46001":
            case "46006":
            case "46009":
                return IConstants.OPERATOR.CUCC;
            case "46003":
            case "46005":
            case "46011":
                return IConstants.OPERATOR.CTCC;
            default:
                return IConstants.OPERATOR.UNKNOWN;
        }
    }

    /**
     * The password RSA-encrypted with the server's public key (Base64 X.509), or "" when the key
     * does not work.
     */
    public static String getEncryptPassword(String publicKey, String password) {
        // Any failure is swallowed: callers get "" and must check for it before sending.
        try {
            return LRSAUtil.encrypt(publicKey, password);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
