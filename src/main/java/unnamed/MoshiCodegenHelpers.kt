/*
 * Holds thin static forwarders for Java callers. Every adapter method in these objects calls the
 * private adapterOf, which asks the given Moshi for an adapter of the type with no qualifier
 * annotations. Every string method returns its text unchanged and ignores capacity.
 * JsonExceptions, TypeUtils and the two marker fields pass straight through to Moshi's Util and
 * Types.
 */
package unnamed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

// Helpers that the hand-copied Moshi adapters call where the code generator had inlined
// `moshi.adapter(type, emptySet(), name)` and the adapters' `toString()` text. The last argument of
// each is the message of the inlined null check and is not used.

private fun <T> adapterOf(moshi: Moshi, type: Type, name: String): JsonAdapter<T> =
    moshi.adapter(type, emptySet(), name)

object MoshiAdapters {
    // @JvmStatic lets Java call MoshiAdapters.adapter(...) without going through INSTANCE. All
    // three methods return the same adapter, so a caller's choice of name changes nothing.
    @JvmStatic fun <T> adapter(moshi: Moshi, type: Type, name: String, message: String): JsonAdapter<T> = adapterOf(moshi, type, name)
    @JvmStatic fun <T> adapterFor(moshi: Moshi, type: Type, name: String, message: String): JsonAdapter<T> = adapterOf(moshi, type, name)
    // The three-argument call here can only match the private top-level adapterOf, not this
    // four-parameter member, so it does not call itself.
    @JvmStatic fun <T> adapterOf(moshi: Moshi, type: Type, name: String, message: String): JsonAdapter<T> = adapterOf(moshi, type, name)
}

object AdapterLookup {
    @JvmStatic fun <T> adapter(moshi: Moshi, type: Type, name: String, message: String): JsonAdapter<T> = adapterOf(moshi, type, name)
    @JvmStatic fun <T> forType(moshi: Moshi, type: Type, name: String, message: String): JsonAdapter<T> = adapterOf(moshi, type, name)
}

object AdapterFactory {
    @JvmStatic fun <T> adapter(moshi: Moshi, type: Type, name: String, message: String): JsonAdapter<T> = adapterOf(moshi, type, name)
    @JvmStatic fun <T> create(moshi: Moshi, type: Type, name: String, message: String): JsonAdapter<T> = adapterOf(moshi, type, name)
}

object AdapterHelper {
    @JvmStatic fun <T> createAdapter(moshi: Moshi, type: Type, name: String, message: String): JsonAdapter<T> = adapterOf(moshi, type, name)
}

object AdapterUtil {
    @JvmStatic fun <T> createAdapter(moshi: Moshi, type: Type, name: String, message: String): JsonAdapter<T> = adapterOf(moshi, type, name)
}

object AdapterUtils {
    @JvmStatic fun <T> createAdapter(moshi: Moshi, type: Type, name: String, message: String): JsonAdapter<T> = adapterOf(moshi, type, name)
}

object MoshiUtil {
    @JvmStatic fun <T> adapter(moshi: Moshi, type: Type, name: String, message: String): JsonAdapter<T> = adapterOf(moshi, type, name)
}

object NullableAdapters {
    @JvmStatic fun <T> adapter(moshi: Moshi, type: Type, name: String, message: String): JsonAdapter<T> = adapterOf(moshi, type, name)
}

object JsonAdapterHelper {
    @JvmStatic fun <T> adapter(moshi: Moshi, type: Type, name: String, message: String): JsonAdapter<T> = adapterOf(moshi, type, name)
}

object StringBuilders {
    /**
     * The capacity is ignored and the text comes back exactly as passed: build(16, "A(b=1)", "x")
     * returns "A(b=1)".
     */
    @JvmStatic fun build(capacity: Int, text: String, message: String): String = text
    @JvmStatic fun buildString(capacity: Int, text: String, message: String): String = text
}

object StringHelper {
    @JvmStatic fun buildString(capacity: Int, text: String, message: String): String = text
}

object StringUtil {
    @JvmStatic fun build(capacity: Int, text: String, message: String): String = text
    @JvmStatic fun buildString(capacity: Int, text: String, message: String): String = text
    @JvmStatic fun toStr(capacity: Int, text: String, message: String): String = text
}

object StringBuilderHelper {
    @JvmStatic fun build(capacity: Int, text: String, message: String): String = text
}

object Strings {
    @JvmStatic fun build(capacity: Int, text: String, message: String): String = text
    @JvmStatic fun buildString(capacity: Int, text: String, message: String): String = text
}

object ToStringFormatter {
    @JvmStatic fun format(capacity: Int, text: String, message: String): String = text
}

object ToStringBuilder {
    @JvmStatic fun build(capacity: Int, text: String, message: String): String = text
}

object ToStringHelper {
    @JvmStatic fun build(capacity: Int, text: String, message: String): String = text
}

object StringFormats {
    @JvmStatic fun build(capacity: Int, text: String, message: String): String = text
}

object TextUtils {
    @JvmStatic fun buildString(capacity: Int, text: String, message: String): String = text
}

object JsonExceptions {
    /**
     * Both methods forward to Moshi's Util, which builds a JsonDataException from the property
     * name, the JSON name and the reader. The exception is only returned, so callers must throw it
     * themselves.
     */
    @JvmStatic fun unexpectedNull(propertyName: String, jsonName: String, reader: JsonReader): JsonDataException =
        Util.unexpectedNull(propertyName, jsonName, reader)
    @JvmStatic fun missingProperty(propertyName: String, jsonName: String, reader: JsonReader): JsonDataException =
        Util.missingProperty(propertyName, jsonName, reader)
}

object TypeUtils {
    /**
     * Spreads the vararg into Types.newParameterizedType: (List::class.java, String::class.java)
     * gives the type List<String>, which can then be used for an adapter lookup.
     */
    @JvmStatic fun newParameterizedType(rawType: Type, vararg typeArguments: Type): Type =
        Types.newParameterizedType(rawType, *typeArguments)
    /**
     * Strips type arguments from the type, so List<String> gives the class List.
     */
    @JvmStatic fun getRawType(type: Type): Class<*> = Types.getRawType(type)
}

object DefaultConstructorMarker2 {
    @JvmField val DEFAULT_CONSTRUCTOR_MARKER: Class<*>? = Util.DEFAULT_CONSTRUCTOR_MARKER
}

object JsonUtil {
    /**
     * Holds the same value as DefaultConstructorMarker2's field, so either name reads
     * Util.DEFAULT_CONSTRUCTOR_MARKER.
     */
    @JvmField val DEFAULT_CONSTRUCTOR_MARKER: Class<*>? = Util.DEFAULT_CONSTRUCTOR_MARKER
}
