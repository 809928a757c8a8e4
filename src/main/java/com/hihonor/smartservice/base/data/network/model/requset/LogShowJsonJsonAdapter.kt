/*
 * Converts LogShowJson to and from JSON with Moshi, using one child adapter per property type.
 * fromJson reads names through the options table and records in a bit mask which defaulted
 * properties actually arrived. It then either calls the constructor directly or calls Kotlin's
 * synthetic defaults constructor by reflection, so that missing values take their declared
 * defaults. The reflective constructor is looked up once and cached in constructorRef. toJson
 * writes all eight properties in declaration order.
 */
package com.hihonor.smartservice.base.data.network.model.requset

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress(names = ["UNCHECKED_CAST"])
class LogShowJsonJsonAdapter(moshi: Moshi) : JsonAdapter<LogShowJson>() {
    /**
     * The order of these names fixes the indexes that selectName returns, so the when branches in
     * fromJson must be renumbered if names are added or reordered.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "infoId",
        "cpId",
        "categoryId",
        "cpRequestId",
        "callPosition",
        "showAction",
        "offPersonalRec",
        "logInfo"
    )

    private val infoIdJsonAdapter: JsonAdapter<InfoIdJson> =
        moshi.adapter(InfoIdJson::class.java, emptySet(), "infoId")

    /**
     * Shared by cpId, categoryId, cpRequestId and callPosition. A JSON null comes back as null,
     * and fromJson rejects it for each of them.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "cpId")

    private val showActionJsonAdapter: JsonAdapter<ShowActionJson> =
        moshi.adapter(ShowActionJson::class.java, emptySet(), "showAction")

    /**
     * Uses the boxed Integer type so that a JSON null can be read into offPersonalRec.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(),
        "offPersonalRec")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "logInfo")

    /**
     * Filled the first time a defaulted property is missing. It is volatile so that other threads
     * see the cached constructor once it is written.
     */
    @Volatile
    private var constructorRef: Constructor<LogShowJson>? = null

    /**
     * Capacity 33 is the exact length: 21 for the prefix, 11 for the class name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(capacity = 33) {
        append("GeneratedJsonAdapter(").append("LogShowJson").append(')')
    }

    override fun fromJson(reader: JsonReader): LogShowJson {
        var infoId: InfoIdJson? = null
        var cpId: String? = null
        var categoryId: String? = null
        var cpRequestId: String? = null
        var callPosition: String? = null
        var showAction: ShowActionJson? = null
        var offPersonalRec: Int? = null
        var logInfo: String? = null
        // Every bit starts set. Reading a defaulted property clears its bit: bit 3 for
        // cpRequestId, 4 for callPosition, 6 for offPersonalRec and 7 for logInfo. A bit still set
        // later means the default is used.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for a non-null property throws here. An absent property is
                // caught only after the loop, by missingProperty.
                0 -> infoId = infoIdJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("infoId", "infoId",
                    reader)
                1 -> cpId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cpId", "cpId", reader)
                2 -> categoryId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categoryId",
                    "categoryId", reader)
                3 -> {
                    cpRequestId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cpRequestId",
                        "cpRequestId", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    callPosition = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("callPosition",
                        "callPosition", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> showAction = showActionJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("showAction",
                    "showAction", reader)
                6 -> {
                    // An explicit null is accepted and still clears the bit, so the property
                    // counts as supplied.
                    offPersonalRec = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    logInfo = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffff27 is -1 with 0x08, 0x10, 0x40 and 0x80 cleared, so this branch runs only when
        // all four defaulted properties were read. That is also why the casts of cpRequestId and
        // callPosition hold: a null for either would already have thrown.
        return if (mask0 == 0xffffff27.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            LogShowJson(
                infoId = infoId ?: throw Util.missingProperty("infoId", "infoId", reader),
                cpId = cpId ?: throw Util.missingProperty("cpId", "cpId", reader),
                categoryId = categoryId ?: throw Util.missingProperty("categoryId", "categoryId",
                    reader),
                cpRequestId = cpRequestId as String,
                callPosition = callPosition as String,
                showAction = showAction ?: throw Util.missingProperty("showAction", "showAction",
                    reader),
                offPersonalRec = offPersonalRec,
                logInfo = logInfo
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress(names = ["DEPRECATION"])
            val localConstructor: Constructor<LogShowJson> = this.constructorRef ?:
                    LogShowJson::class.java.getDeclaredConstructor(InfoIdJson::class.java, String::class.java,
                        String::class.java, String::class.java, String::class.java,
                        ShowActionJson::class.java, Int::class.javaObjectType, String::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // mask0 tells the constructor to substitute defaults where a bit is still set. For
            // example, if only cpRequestId was absent, the mask is 0xffffff2f, so null is passed
            // here and becomes an empty string. The final null fills the marker parameter.
            localConstructor.newInstance(
                infoId ?: throw Util.missingProperty("infoId", "infoId", reader),
                cpId ?: throw Util.missingProperty("cpId", "cpId", reader),
                categoryId ?: throw Util.missingProperty("categoryId", "categoryId", reader),
                cpRequestId,
                callPosition,
                showAction ?: throw Util.missingProperty("showAction", "showAction", reader),
                offPersonalRec,
                logInfo,
                mask0,
                null
            )
        }
    }

    /**
     * Writes every property, including the nullable ones. Whether a null offPersonalRec or logInfo
     * appears in the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: LogShowJson?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("infoId")
        infoIdJsonAdapter.toJson(writer, value.infoId)
        writer.name("cpId")
        stringAdapter.toJson(writer, value.cpId)
        writer.name("categoryId")
        stringAdapter.toJson(writer, value.categoryId)
        writer.name("cpRequestId")
        stringAdapter.toJson(writer, value.cpRequestId)
        writer.name("callPosition")
        stringAdapter.toJson(writer, value.callPosition)
        writer.name("showAction")
        showActionJsonAdapter.toJson(writer, value.showAction)
        writer.name("offPersonalRec")
        nullableIntAdapter.toJson(writer, value.offPersonalRec)
        writer.name("logInfo")
        nullableStringAdapter.toJson(writer, value.logInfo)
        writer.endObject()
    }
}
