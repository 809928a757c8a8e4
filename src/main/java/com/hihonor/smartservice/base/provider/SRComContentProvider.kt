/*
 * Content provider used only as an entry point for call(); it holds no data. Each call is first
 * checked by the caller checker, and a rejected caller gets a bundle built from the check result.
 * An allowed call passes the method name and the bundle's eventData string to the event
 * dispatcher, and the dispatcher's bundle is returned. Any throwable from dispatch becomes an
 * error bundle with code 104 and the message. Query, insert and getType return null, and delete
 * and update return -1.
 */
package com.hihonor.smartservice.base.provider

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import com.hihonor.servicecore.utils.Logger
import com.hihonor.smartservice.utils.L
import unnamed.BundleResults
import unnamed.CallerChecker
import unnamed.EventDispatcher

/**
 * 校验调用方后分发事件请求
 */
class SRComContentProvider : ContentProvider() {
    companion object {}

    override fun call(authority: String, method: String, arg: String?, bundle: Bundle?): Bundle? {
        L.d("SRComContentProvider->call->authority:"
                + authority + ", method:" + method + ",arg:" + arg)
        val callingCheck = CallerChecker.instance.getChecker().check(this)
        // The check runs before dispatch, so a rejected caller never reaches the event dispatcher.
        if (!callingCheck.isAllowed()) return BundleResults.fromCheckResult(callingCheck)

        var result: Bundle? = null
        try {
            // A null bundle or a missing eventData key passes null as the event data.
            val result1 = EventDispatcher.instance.get().dispatch(method, bundle?.getString("eventData"))
            result = result1
        } catch (err: Throwable) {
            L.e("SRComContentProvider->call->Throwable is %s", err.message.toString())
            Logger.e("SRComContentProvider", err)
            result = BundleResults.withError(Bundle(), 104, "Throwable is " + err.message)
        }
        return result
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        return -1
    }

    override fun getType(uri: Uri): String? {
        return null
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    /**
     * Returns true with no setup, so the provider reports itself as loaded and all work happens
     * per call.
     */
    override fun onCreate(): Boolean {
        L.i("SRComContentProvider->onCreate")
        return true
    }

    override fun query(
        uri: Uri, projection: Array<out String>?,
        selection: String?, selectionArgs: Array<out String>?, sortOrder: String?,
    ): Cursor? {
        return null
    }

    override fun update(
        uri: Uri, values: ContentValues?, selection: String?,
        selectionArgs: Array<out String>?,
    ): Int {
        return -1
    }
}
