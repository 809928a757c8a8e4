/*
 * Runs caller-supplied actions inside try/catch, so an Exception becomes a logged null result
 * instead of propagating; Errors are not caught. The public entry points choose between the Hw and
 * Honor paths of IGetFAction based on DeviceUtils.isLowMagicVersion(), which is checked on every
 * call.
 */
package com.hihonor.servicecore.utils.safely

import android.annotation.SuppressLint

import com.hihonor.servicecore.utils.DeviceUtils
import com.hihonor.servicecore.utils.Logger

/**
 * 只处理异常安全的方法，不得用于线程安全等其他安全
 */
object SafelyUtil {
    private const val TAG = "SafelyUtil"

    /**
     * A null return is ambiguous: it means either that an Exception was thrown or that the action
     * itself returned null.
     */
    private fun <T> toDoActionSafely(action: () -> T): T? {
        return try {
            action()
        } catch (e: Exception) {
            Logger.i(TAG, "toDoActionSafely->%s->e:%s", e.message)
            Logger.e(TAG, e)
            null
        }
    }

    /**
     * This is the non-generic overload; a Unit lambda such as the one in setFActionSafely resolves
     * here, and null means the action threw.
     */
    private fun toDoActionSafely(action: () -> Unit): Unit? {
        return try {
            action()
        } catch (e: Exception) {
            Logger.i(TAG, "toDoActionSafely->%s->e:%s", e.message)
            Logger.e(TAG, e)
            null
        }
    }

    private fun <T> toDoActionSafely(tag: String, action: () -> T): T? {
        return try {
            action()
        } catch (e: Exception) {
            Logger.i(TAG, "toDoActionSafely->%s->e:%s", tag, e.message)
            Logger.e(TAG, e)
            null
        }
    }

    fun <U> doActionSafely(tag: String, action: () -> U): U? {
        return toDoActionSafely(tag, action)
    }

    @SuppressLint("UnusedPrivateMember")
    fun <T> getFActionSafely(tag: String, getFAction: IGetFAction<T>, o: T): T? {
        // The version check runs inside the protected block, so an Exception thrown by the check
        // also yields null.
        return toDoActionSafely(tag) {
            if (DeviceUtils.isLowMagicVersion()) {
                // 低 Magic 版本走 Hw 接口
                getFAction.onGetHwF()
            } else {
                // 否则走 Honor 接口
                getFAction.onGetHonorF()
            }
        }
    }

    fun <T> getFBitmapSafely(getFAction: IGetFAction<T>): T? {
        // Uses the same branching without a tag; the explicit <T> selects the generic overload.
        return toDoActionSafely<T> {
            if (DeviceUtils.isLowMagicVersion()) {
                // 低 Magic 版本走 Hw 接口
                getFAction.onGetHwF()
            } else {
                // 否则走 Honor 接口
                getFAction.onGetHonorF()
            }
        }
    }

    fun setFActionSafely(getFAction: IGetFAction<Unit>): Unit? {
        return toDoActionSafely {
            if (DeviceUtils.isLowMagicVersion()) {
                // 低 Magic 版本走 Hw 接口
                getFAction.onGetHwF()
            } else {
                // 否则走 Honor 接口
                getFAction.onGetHonorF()
            }
        }
    }
}
