/*
 * Reads and writes AppPreloadInfo as a JSON object through Moshi. fromJson walks the object's
 * names and hands each known value to a String or RecallAfterLink adapter, both obtained once from
 * the Moshi instance. It records in a bit mask which of the three names appeared. When all three
 * appeared, the plain constructor builds the result. Otherwise it uses a reflective constructor
 * that takes the mask, looked up once and cached, so that absent properties get their declared
 * defaults.
 */
package com.hihonor.smartservice.base.data.network.model.bean

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AppPreloadInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AppPreloadInfo>() {
    public override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("AppPreloadInfo").append(')') 
    }

    /** Options for reading property names with [JsonReader.selectName]. */
    private val options: JsonReader.Options = JsonReader.Options.of("appPkgName", "landingPageUrl", "deepLinkAfterRecall")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "appPkgName") 

    private val nullableRecallAfterLinkAdapter: JsonAdapter<RecallAfterLink?> =
            moshi.adapter(RecallAfterLink::class.java, emptySet(), "deepLinkAfterRecall") 

    public override fun fromJson(reader: JsonReader): AppPreloadInfo {
        var appPkgName: String? = null
        var landingPageUrl: String? = null
        var deepLinkAfterRecall: RecallAfterLink? = null
        // Bit n set means property n has not been seen yet, so the mask starts with every bit set.
        // A duplicate name overwrites the earlier value and clears the same bit again.
        var mask0 = -1
        reader.beginObject() 
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // appPkgName
                    appPkgName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    // landingPageUrl
                    landingPageUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    // deepLinkAfterRecall
                    deepLinkAfterRecall = nullableRecallAfterLinkAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject() 
        // -8 is -1 with bits 1, 2 and 4 cleared, meaning all three names were present. If only
        // landingPageUrl is missing, the mask ends at -1 & ~1 & ~4 = -6, and the code takes the
        // reflective path.
        return if (mask0 == -8) {
            AppPreloadInfo(
                appPkgName = appPkgName,
                landingPageUrl = landingPageUrl,
                deepLinkAfterRecall = deepLinkAfterRecall
            ) 
        } else {
            @Suppress("UNCHECKED_CAST") 
            val localConstructor: Constructor<AppPreloadInfo> =
                this.constructorRef ?: AppPreloadInfo::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, RecallAfterLink::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // The mask tells this constructor which parameters to replace with their declared
            // defaults (null here). The last null fills the marker parameter looked up above.
            localConstructor.newInstance(
                appPkgName,
                landingPageUrl,
                deepLinkAfterRecall,
                mask0,
                null
            ) 
        }
    }

    /**
     * Writes all three names in a fixed order, passing null properties to the delegate adapters. A
     * null AppPreloadInfo is rejected instead of being written as a JSON null.
     */
    public override fun toJson(writer: JsonWriter, info: AppPreloadInfo?) {
        if (info == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject() 
        writer.name("appPkgName") 
        nullableStringAdapter.toJson(writer, info.appPkgName) 
        writer.name("landingPageUrl") 
        nullableStringAdapter.toJson(writer, info.landingPageUrl) 
        writer.name("deepLinkAfterRecall") 
        nullableRecallAfterLinkAdapter.toJson(writer, info.deepLinkAfterRecall) 
        writer.endObject() 
    }

    /**
     * Filled the first time an object lacks some name. It is volatile so that other threads see
     * the cached constructor; if two threads race, the lookup just runs twice.
     */
    @Volatile
    private var constructorRef: Constructor<AppPreloadInfo>? = null}
