/*
 * Defines a Moshi JSON qualifier for String values that hold raw JSON text. Once Factory is
 * registered as an adapter, a qualified value is read as the verbatim source of the next JSON
 * value and written back unescaped, so nested JSON stays an unparsed string.
 */
package com.hihonor.smartservice.utils

import com.hihonor.servicecore.utils.Logger

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonQualifier
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.ToJson

/**
 * card json string
 *
 * @ClassName CardJsonString
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.TYPE)
@JsonQualifier
annotation class CardJsonString {
    /**
     * 原始json字符串适配器
     */
    object Factory {
        private const val TAG = "CardJsonString"

        /**
         * fromJson :别删除使用了反射
         *
         * @param reader
         * @return
         */
        @CardJsonString
        @FromJson
        fun fromJson(reader: JsonReader): String? {
            try {
                // A JSON null is consumed so the reader advances past it, and the method then
                // returns null.
                if (reader.peek() == JsonReader.Token.NULL) {
                    reader.nextNull<Any>()
                } else {
                    try {
                        // nextSource streams the next value's raw bytes whatever its type, so an
                        // object {"a":1} yields the string {"a":1}.
                        return reader.nextSource().use { source-> source.readUtf8() }
                    } catch (e: Exception) {
                        Logger.e(TAG, "CardJsonString fromJson exception=$e")
                    }
                }
            } catch (e: Exception) {
                Logger.e(TAG, "CardJsonString fromJson Exception:$e")
            }
            // Any read failure is logged and becomes null instead of propagating.
            return null
        }

        /**
         * toJSON
         *
         * @param writer
         * @param value
         */
        @ToJson
        fun toJson(
            writer: JsonWriter,
            @CardJsonString value: String,
        ) {
           try {
                // valueSink writes the bytes as-is with no quoting or escaping, so value must
                // already be valid JSON; failures are only logged.
                writer.valueSink().use { bufferedSink ->
                    bufferedSink.writeUtf8(value)
                }
            }catch (e: Exception) {
               Logger.e(TAG, "toJson Exception:$e")
            }
        }
    }
}
