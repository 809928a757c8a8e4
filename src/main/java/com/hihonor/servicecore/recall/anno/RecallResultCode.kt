package com.hihonor.servicecore.recall.anno

/**
 * recall success
 */
const val RECALL_SUCCESS = 0

/**
 * failed to start the recall view
 */
const val RECALL_FAIL_VIEW = 5000

/**
 * failed to start the recall callback to the framework
 */
const val RECALL_FAIL_FRAMEWORK = 5001

/**
 * the required parameters are not set
 */
const val RECALL_FAIL_PARAM = 5002

/**
 * the current machine does not support this feature
 */
const val RECALL_FAIL_NOT_SUPPORT = 5003

/**
 * this interface has been recalled
 */
const val RECALL_FAIL_RECALLING = 5004

/**
 * user cancel the request
 */
const val RECALL_FAIL_USER_CANCEL = 5005

/**
 * the app package is installed
 */
const val RECALL_FAIL_PACKAGE_INSTALLED = 5006

/**
 * the activity is recycled
 */
const val RECALL_FAIL_ACTIVITY_RECYCLE = 5007

/**
 * Codes delivered to RecallCallback.onRecall. Zero is success and failures start at 5000; the
 * values must stay distinct.
 */
@androidx.annotation.IntDef(
    RECALL_SUCCESS,
    RECALL_FAIL_VIEW,
    RECALL_FAIL_FRAMEWORK,
    RECALL_FAIL_PARAM,
    RECALL_FAIL_NOT_SUPPORT,
    RECALL_FAIL_RECALLING,
    RECALL_FAIL_USER_CANCEL,
    RECALL_FAIL_PACKAGE_INSTALLED,
    RECALL_FAIL_ACTIVITY_RECYCLE
)
@kotlin.annotation.Retention(kotlin.annotation.AnnotationRetention.SOURCE)
annotation class RecallResultCode
