/*
 * Converts JSON to and from NetworkConfigBean, using one string adapter shared by all three
 * fields. fromJson tracks in a bit mask whether dns_ip_race_enable appeared, because it is the
 * only property with a default. If it did, fromJson calls the plain constructor. Otherwise it
 * finds the Kotlin defaults constructor by reflection, caches it in constructorRef and invokes it,
 * so the "0" default applies. The two detection fields have no defaults and stay null when absent.
 */
package com.hihonor.smartservice.base.network.http.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * GeneratedJsonAdapter for [NetworkConfigBean].
 *
 */
public class NetworkConfigBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkConfigBean>() {
    private val options: JsonReader.Options = JsonReader.Options.of("dns_ip_race_enable",
            "detection_config_weak", "detection_config_good")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "dnsIpRaceEnable")

    @Volatile
    private var constructorRef: Constructor<NetworkConfigBean>? = null

    public override fun fromJson(reader: JsonReader): NetworkConfigBean {
        // Bit 0 tracks dnsIpRaceEnable, the only defaulted parameter. A set bit tells the defaults
        // constructor to use the default.
        var mask0 = -1
        var dnsIpRaceEnable: String? = null
        var detectionConfigWeak: String? = null
        var detectionConfigGood: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null is accepted here and still clears the bit, so
                    // "dns_ip_race_enable": null yields null rather than "0".
                    dnsIpRaceEnable = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> detectionConfigWeak = stringAdapter.fromJson(reader)
                2 -> detectionConfigGood = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: when the key is present, -1 and 0xfffffffe gives -2, which matches this check.
        if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return NetworkConfigBean(
                dnsIpRaceEnable = dnsIpRaceEnable,
                detectionConfigWeak = detectionConfigWeak,
                detectionConfigGood = detectionConfigGood
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<NetworkConfigBean> = this.constructorRef ?:
                    NetworkConfigBean::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                // When calls do not race, the lookup runs at most once per adapter. @Volatile
                // makes the cached constructor visible to other threads.
                this.constructorRef = it
            }
            // mask0 is -1 here, so bit 0 is set and the null dnsIpRaceEnable argument is replaced
            // by "0". The last null fills the DefaultConstructorMarker slot.
            return localConstructor.newInstance(
                dnsIpRaceEnable,
                detectionConfigWeak,
                detectionConfigGood,
                mask0,
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: NetworkConfigBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("dns_ip_race_enable")
        stringAdapter.toJson(writer, value_.dnsIpRaceEnable)
        writer.name("detection_config_weak")
        stringAdapter.toJson(writer, value_.detectionConfigWeak)
        writer.name("detection_config_good")
        stringAdapter.toJson(writer, value_.detectionConfigGood)
        writer.endObject()
    }

    public override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("NetworkConfigBean").append(')')
    }
}
