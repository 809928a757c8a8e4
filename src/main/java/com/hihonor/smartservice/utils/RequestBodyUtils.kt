/*
 * Turns an OkHttp request body into text by writing it into an okio Buffer and decoding it with
 * the body's declared charset, or UTF8 when none is declared.
 */
package com.hihonor.smartservice.utils

import com.hihonor.servicecore.utils.Logger
import okhttp3.RequestBody
import okio.Buffer

object RequestBodyUtils {

    /**
     * A null body gives an empty string, and any Throwable is logged and also gives an empty
     * string.
     */
    fun readBody(body: RequestBody?): String {
        return try {
            val buffer = Buffer()
            body?.writeTo(buffer)
            val charset = body?.contentType()?.charset(UTF8) ?: UTF8
            buffer.readString(charset)
        } catch (e: Throwable) {
            Logger.e("RequestBodyUtils", e)
            return ""
        }
    }

}
