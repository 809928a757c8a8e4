/*
 * Defines the numeric codes used by jump and verify results, plus integer link kinds. Success is 0
 * and the general failure is 10000. Jump codes sit in the 200s, and verify codes start at 1003.
 */
package com.hihonor.smartservice.utils.link.config

object Const {

    /**
     * Error code.
     *
     */
    object ErrorCode {
        const val CODE_UNKNOWN_ERROR = 10000
        const val CODE_DO_SUCCESS = 0

        /* Jump info code. */
        const val JUMP_NOT_SUPPORT = 200
        const val JUMP_NOT_ACTIVITY = 201
        /**
         * JumpStarterManager returns this code when no usable ability remains after converting the
         * links.
         */
        const val JUMP_LINKS_HAS_ERROR = 202

        /* Verify info code. */
        const val VERIFY_APP_NOT_INSTALL = 1003
        const val VERIFY_DEEPLINK_NOT_RESOLVED = 1004
        const val VERIFY_SDK_TYPE_INVALID = 20019
        const val VERIFY_SDK_APP_ID_NULL = 20021
        const val VERIFY_INVALID_PARAMS = 20022
    }

    /**
     * Link type.
     *
     */
    object LinkType {
        const val TYPE_WEB = 1
        const val TYPE_NATIVE = 2
        const val TYPE_QUICK_APP = 3
        const val TYPE_SDK = 4
    }
}
