/*
 * Converts TempInfo to and from a JSON object with the keys tempBaseInfo and presentInfo, and
 * hands each nested object to the adapter Moshi supplies for its type. fromJson accepts the keys
 * in any order, skips unknown ones and marks present keys in a bit mask. If both keys were present
 * it uses the plain constructor; otherwise it looks up the default-argument constructor by
 * reflection once and caches it. toJson writes both keys in a fixed order.
 */
package com.hihonor.smartservice.base.data.network.model.bean

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TempInfoJsonAdapter(moshi: Moshi) : JsonAdapter<TempInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("tempBaseInfo", "presentInfo")

    /**
     * Resolved from the Moshi instance when the adapter is built, so nested TempBaseInfo values
     * are parsed by whatever adapter that instance supplies.
     */
    private val nullableTempBaseInfoAdapter: JsonAdapter<TempBaseInfo?> =
            moshi.adapter(TempBaseInfo::class.java, emptySet(), "tempBaseInfo")

    private val nullableTempPresentInfoAdapter: JsonAdapter<TempPresentInfo?> =
            moshi.adapter(TempPresentInfo::class.java, emptySet(), "presentInfo")

    @Volatile
    private var constructorRef: Constructor<TempInfo>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"TempInfo"})"
    }

    override fun fromJson(reader: JsonReader): TempInfo? {
        // Each cleared bit marks a constructor argument that was read from the JSON.
        var mask0 = -1
        var tempBaseInfo: TempBaseInfo? = null
        var presentInfo: TempPresentInfo? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    tempBaseInfo = nullableTempBaseInfoAdapter.fromJson(reader)
                    // Bit 0 tracks tempBaseInfo and bit 1 tracks presentInfo; a JSON null still
                    // clears its bit.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    presentInfo = nullableTempPresentInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // Clearing both low bits of -1 gives 0xfffffffc. If only tempBaseInfo is present, mask0 is
        // 0xfffffffe, so bit 1 stays set and presentInfo takes its default of null.
        if (mask0 == 0xfffffffc.toInt()) {
            // All constructor arguments were read from the JSON.
            return TempInfo(tempBaseInfo, presentInfo)
        }
        var localConstructor = constructorRef
        if (localConstructor == null) {
            localConstructor = TempInfo::class.java.getDeclaredConstructor(
                    TempBaseInfo::class.java, TempPresentInfo::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
            constructorRef = localConstructor
        }
        // The mask fills the Int parameter and null fills the marker parameter.
        return localConstructor.newInstance(tempBaseInfo, presentInfo, mask0,
                null)
    }

    override fun toJson(writer: JsonWriter, value: TempInfo?) {
        // Only a non-null TempInfo can be written; nullable values have to go through nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("tempBaseInfo")
        nullableTempBaseInfoAdapter.toJson(writer, value.tempBaseInfo)
        writer.name("presentInfo")
        nullableTempPresentInfoAdapter.toJson(writer, value.presentInfo)
        writer.endObject()
    }
}
