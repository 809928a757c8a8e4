/*
 * Converts ConfigResponseInfo to and from a JSON object whose one required key, "list", holds an
 * array of ConfigItemInfo. Reading rejects both an explicit null and a missing key, while unknown
 * keys are skipped. Writing emits only the "list" key.
 */
package com.hihonor.smartservice.base.data.network.model

import com.hihonor.smartservice.base.data.network.model.bean.ConfigItemInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class ConfigResponseInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ConfigResponseInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("list")

  /**
   * The parameterized type List<ConfigItemInfo> makes Moshi return a list adapter that reads each
   * element with the ConfigItemInfo adapter.
   */
  private val listOfConfigItemInfoAdapter: JsonAdapter<List<ConfigItemInfo>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ConfigItemInfo::class.java),
      emptySet(), "configList")

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ConfigResponseInfo").append(')') }

  public override fun fromJson(reader: JsonReader): ConfigResponseInfo {
    var configList: List<ConfigItemInfo>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit "list": null fails here, at the moment it is read.
        0 -> configList = listOfConfigItemInfoAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("configList", "list", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ConfigResponseInfo(
        configList = configList ?: throw Util.missingProperty("configList", "list", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ConfigResponseInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("list")
    listOfConfigItemInfoAdapter.toJson(writer, value_.configList)
    writer.endObject()
  }
}
