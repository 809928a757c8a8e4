/*
 * Holds the string keys and integer result codes shared by the WeChat helpers. openOfflinePay
 * reads its cursor column name from the inner ConstantsMMExt object and reports every outcome as a
 * RetCode value.
 */
package com.hihonor.smartservice.utils.link.utils.wechat

class ConstantsMMExt {

    /**
     * The inner object has the same name as its outer class, so callers must write
     * ConstantsMMExt.ConstantsMMExt to reach these keys.
     */
    object ConstantsMMExt {
        const val WECHAT_APP_ID = "com.tencent.mm.opensdk.APP_ID"
        const val AMS_APP_ID = "ams_app_id"
        const val AMS_APP_VALUE = "ams_app_value"
        /**
         * openOfflinePay looks up this column in the first row of the provider cursor.
         */
        const val COLUMN_NAME_RET_CODE = "retCode"
        const val COLUMN_NAME_SELF_ID = "selfId"
    }

    /**
     * The codes run from -1 to 22. openOfflinePay starts at RET_MM_INITIAL and replaces it with
     * one of these values or with the provider's own retCode.
     */
    object RetCode {
        const val RET_UN_KNOW: Int = -1
        const val RET_INVALID_APPID = 0
        const val RET_OK = 1
        const val RET_WRONG_ARGS = 2
        const val RET_NOT_LOGIN = 3
        const val RET_FAILED = 4
        const val RET_NULL_URI = 5
        const val RET_NULL_PACKAGES = 6
        const val RET_NULL_APPID = 7
        const val RET_PUBLISH_ERR = 8
        const val RET_WAIT_LOGIN = 9
        const val RET_BLACK_LIST = 10
        const val RET_API_LIMITS = 11
        const val RET_EXCEPTION_ERR = 12
        const val RET_NULL_APPINFO = 13
        const val RET_CLIENT_TIME_OUT = 14
        const val RET_API_CODE_ERR = 15
        const val RET_NULL_CURSOR = 16
        const val RET_EMPTY_CURSOR = 17
        const val RET_CURSOR_MOVETOFIRST = 18
        const val RET_MM_EXCEPTION = 19
        const val RET_NULL_ARGS = 20
        const val RET_MM_INITIAL = 21
        const val RET_NOT_SUPPORT = 22
    }
}
