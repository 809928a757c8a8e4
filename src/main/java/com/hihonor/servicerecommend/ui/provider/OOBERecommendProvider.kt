/*
 * Exposes one call method to other callers, which writes the OOBE recommendation switch into
 * AgreementStore. The call checks context and method name before dispatching, and always answers
 * with a Bundle once those checks pass. The query, insert, delete, update and getType overrides
 * only return fixed values and store nothing.
 */
package com.hihonor.servicerecommend.ui.provider

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import androidx.core.os.UserManagerCompat
import com.hihonor.smartservice.utils.L
import unnamed.AgreementStore

internal class OOBERecommendProvider : ContentProvider() {

    companion object {
        private const val METHOD_UPDATE_REC_SWITCH = "update_rec_switch_method"
        private const val KEY_OOBE_REC_SWITCH = "key_oobe_rec_switch"
        private const val RESULT_UPDATE_REC_SWITCH = "update_rec_switch_result"
    }

    override fun call(method: String, arg: String?, extras: Bundle?): Bundle? {
        // The unlock state is only logged. A null context gives false here, and the next check
        // then returns null.
        val isUserUnlocked = context?.let {
            UserManagerCompat.isUserUnlocked(it)
        } ?: run {
            L.e("OOBERecommendProvider->call->get context is null")
            false
        }
        L.i("OOBERecommendProvider->call->user unlocked:$isUserUnlocked,pkgName:$callingPackage")
        val context = context
        if (context == null) {
            L.e("OOBERecommendProvider->call->context is not ready")
            return null
        }
        // An empty method name gets null. An unknown non-empty name gets an empty Bundle.
        if (method.isEmpty()) {
            L.e("OOBERecommendProvider->call->empty method name, return")
            return null
        }
        val result = Bundle()
        L.d("OOBERecommendProvider->call->method:%s", method)
        when (method) {
            METHOD_UPDATE_REC_SWITCH -> {
                if (extras != null) {
                    // getBoolean returns false when the key is absent, so extras without the key
                    // set the agreement to false.
                    val b = extras.getBoolean(KEY_OOBE_REC_SWITCH)
                    L.d("OOBERecommendProvider->call->agreementState:$b")
                    AgreementStore.setAgreed(b)
                }
                // The result is true even when extras is null and nothing was stored.
                result.putBoolean(RESULT_UPDATE_REC_SWITCH, true)
            }

            else -> {
                L.e("OOBERecommendProvider->call->end->illegal method!")
            }
        }
        return result
    }

    override fun onCreate(): Boolean = false

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? = null

    override fun getType(uri: Uri): String = ""

    /**
     * The given uri is returned unchanged, and nothing is inserted.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? = uri

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int = 0
}
