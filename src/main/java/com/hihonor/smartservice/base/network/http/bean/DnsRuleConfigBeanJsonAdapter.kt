/*
 * Converts JSON to and from DnsRuleConfigBean. fromJson reads each known key into a local variable
 * and skips unknown keys together with their values. It then builds the bean from whatever it
 * found, so any absent list stays null. toJson writes all three keys in a fixed order. A single
 * list-of-strings adapter, fetched from Moshi at construction, serves all three fields.
 */
package com.hihonor.smartservice.base.network.http.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * GeneratedJsonAdapter for [DnsRuleConfigBean].
 *
 */
public class DnsRuleConfigBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DnsRuleConfigBean>() {
    private val options: JsonReader.Options = JsonReader.Options.of("default_ipv4", "default_ipv6",
            "invalid_ip")

    /**
     * The "defaultIpv4" argument only names the property in error messages. The same adapter is
     * reused for defaultIpv6 and invalidIp.
     */
    private val stringListAdapter: JsonAdapter<List<String>> =
            moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "defaultIpv4")

    public override fun fromJson(reader: JsonReader): DnsRuleConfigBean {
        var defaultIpv4: List<String>? = null
        var defaultIpv6: List<String>? = null
        var invalidIp: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // There is no null check here: an explicit JSON null is kept as null, just like a
                // missing key.
                0 -> defaultIpv4 = stringListAdapter.fromJson(reader)
                1 -> defaultIpv6 = stringListAdapter.fromJson(reader)
                2 -> invalidIp = stringListAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including nested arrays or objects, so
                    // the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DnsRuleConfigBean(
            defaultIpv4 = defaultIpv4,
            defaultIpv6 = defaultIpv6,
            invalidIp = invalidIp
        )
    }

    public override fun toJson(writer: JsonWriter, value_: DnsRuleConfigBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("default_ipv4")
        stringListAdapter.toJson(writer, value_.defaultIpv4)
        writer.name("default_ipv6")
        stringListAdapter.toJson(writer, value_.defaultIpv6)
        writer.name("invalid_ip")
        stringListAdapter.toJson(writer, value_.invalidIp)
        writer.endObject()
    }

    public override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("DnsRuleConfigBean").append(')')
    }
}
