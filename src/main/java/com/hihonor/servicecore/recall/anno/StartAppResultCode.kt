package com.hihonor.servicecore.recall.anno

/**
 * when start app success
 */
const val START_APP_SUCCESS = 0

/**
 * when start app fail
 */
const val START_APP_FAIL_UNKNOWN = 5102

/**
 * when start app some conditions no match
 */
const val START_APP_FAIL_NOT_CALLS = 5101

/**
 * Separate from RecallResultCode. Failures use the 5100 range, so they do not collide with the
 * 5000 range of recall codes.
 */
@androidx.annotation.IntDef(START_APP_SUCCESS, START_APP_FAIL_UNKNOWN, START_APP_FAIL_NOT_CALLS)
@kotlin.annotation.Retention(kotlin.annotation.AnnotationRetention.SOURCE)
annotation class StartAppResultCode
