package com.hihonor.servicecore.utils

import com.hihonor.smartservice.utils.CardJsonString
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.lang.reflect.Type

/**
 * The app's one Moshi instance, with the raw-JSON string adapter of [CardJsonString] registered;
 * Kotlin models without a generated adapter are read by reflection.
 * Parsing never throws: null or blank input and JSON that does not fit the type give null.
 * Serialising throws on failure; callers that want a fallback catch it.
 */
object MoshiUtils {
    private const val TAG = "MoshiUtils"

    /**
     * CardJsonString.Factory is added first so it wins for its type; the reflective factory is
     * added last so generated and built-in adapters are tried before it.
     */
    val moshiBuild: Moshi = Moshi.Builder().add(CardJsonString.Factory).addLast(KotlinJsonAdapterFactory()).build()

    fun <T> getAdapter(clazz: Class<T>): JsonAdapter<T> = moshiBuild.adapter(clazz)

    fun <T> fromJson(json: String?, clazz: Class<T>): T? = fromJson(json, clazz as Type)

    fun <T> fromJson(json: String?, type: Type): T? {
        // Null or blank input returns null without a log line.
        if (json.isNullOrBlank()) {
            return null
        }
        return try {
            moshiBuild.adapter<T>(type).fromJson(json)
        } catch (e: Exception) {
            Logger.e(TAG, "fromJson error: $e")
            null
        }
    }

    /**
     * The TypeToken keeps the full generic type, such as List<Foo>, which T::class would lose.
     */
    inline fun <reified T> fromJson(json: String?): T? = fromJson(json, object : TypeToken<T>() {}.type)

    /**
     * T::class.java drops type arguments, so T itself has to be non-generic.
     */
    inline fun <reified T> listFromJson(json: String?): MutableList<T>? =
        fromJson(json, Types.newParameterizedType(MutableList::class.java, T::class.java))

    /** Serialises by the runtime type of the value. */
    fun toJson(value: Any?): String = moshiBuild.adapter(Any::class.java).toJson(value)

    /**
     * Pass the declared type for generic values, which the runtime class cannot show.
     */
    fun toJson(value: Any?, type: Type): String = moshiBuild.adapter<Any?>(type).toJson(value)
}

fun toJson(value: Any?): String = MoshiUtils.toJson(value)

fun toJson(value: Any?, type: Type): String = MoshiUtils.toJson(value, type)

/**
 * JvmName keeps this apart from the top-level toJson(Any?) on the JVM.
 */
@JvmName("toJsonOf")
fun Any?.toJson(): String = MoshiUtils.toJson(this)

@JvmName("toJsonOf")
fun Any?.toJson(type: Type): String = MoshiUtils.toJson(this, type)
