package com.telvovan.libcredit.utils;

import android.content.Context;
import android.os.Parcelable;

import com.moxie.client.model.MxParam;
import com.tortevex.corelib.utils.CoreConstants;
import com.tortevex.resourcelib.utils.StaticParams;

import java.util.HashMap;

/**
 * Builds the launch parameter of the Moxie import for the signed-in user.
 */
public class MxUtils {

    /** The "param" extra for the Moxie screen: user, task type ("alipay", ...) and the product. */
    public static Parcelable buildMxParam(String productId, String taskType, Context context) {
        MxParam param = new MxParam();
        // Read at call time, so StaticParams.tempString must hold the signed-in user's id before
        // this runs.
        param.setUserId(StaticParams.tempString);
        param.setTaskType(taskType);
        param.setAgreementUrl(CoreConstants.EMPOWER_AGREEMENT_URL);
        HashMap<String, String> extend = new HashMap<>();
        // The product id travels only as the "pid" extend param.
        extend.put("pid", productId);
        param.setExtendParams(extend);
        return param;
    }
}
