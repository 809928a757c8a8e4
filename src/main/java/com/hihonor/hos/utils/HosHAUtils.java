/*
 * Supports analytics reporting: createShowId makes a unique display id, and doExposureHAFail
 * records a failed-exposure event on an OperationResource by handing it a Bundle whose keys and
 * fixed values come from HAConst, with a JSON-encoded ExposeFailHaReport as the action data.
 */
package com.hihonor.hos.utils;

import android.os.Bundle;

import com.hihonor.hos.api.operation.OperationResource;
import com.hihonor.hos.core.operation.model.report.ExposeFailHaReport;

import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

/**
 * HosHAUtils
 *
 */
public final class HosHAUtils {
    private static final String TAG = "HosHAUtils";

    /**
     * INSTANCE
     */
    public static final HosHAUtils INSTANCE = new HosHAUtils();

    private HosHAUtils() {
    }

    /**
     * createShowId
     *
     * @return String String
     */
    public final String createShowId() {
        String uuid = UUID.randomUUID().toString();
        // The result has the form <random UUID>_<current epoch milliseconds>, so two ids made in
        // the same millisecond still differ by their UUID.
        return uuid + "_" + System.currentTimeMillis();
    }

    /**
     * 曝光失败的HA上报
     * 
     * @param optionResource optionResource
     */
    public final void doExposureHAFail(OperationResource optionResource) {
        Intrinsics.checkNotNullParameter(optionResource, "optionResource");
        HosLog.logInfo("HosHAUtils->doExposureHAFail->start");
        Bundle bundle = new Bundle();
        bundle.putString(HAConst.KEY_ACTION_NAME, HAConst.ACTION_FAILED_EXPOSURE);
        // The report carries CODE_FAILED_EXPOSURE and is serialized with HosMoshiUtilsKt.toJson,
        // so the action data travels as a JSON string.
        bundle.putString(HAConst.KEY_ACTION_DATA,
            HosMoshiUtilsKt.toJson(new ExposeFailHaReport(HAConst.CODE_FAILED_EXPOSURE)));
        optionResource.recordSpecialEvent(bundle);
    }

    /**
     * Bundle keys and fixed values used to build the exposure-failure report.
     */
    public static final class HAConst {
        public static final HAConst INSTANCE = new HAConst();

        private HAConst() {
        }

        public static final String KEY_ACTION_NAME = "actionName";
        public static final String KEY_ACTION_STATE = "actionState";
        public static final String KEY_ACTION_DATA = "actionData";
        public static final String ACTION_FAILED_EXPOSURE = "FAILED_EXPOSURE";
        public static final String CODE_FAILED_EXPOSURE = "20025";
    }
}
