/*
 * Maps TypeTwoInfo to and from a JSON object with four optional string keys, all read and written
 * by one nullable String adapter. fromJson records which keys appeared in a bit mask, one bit per
 * field in constructor order. It uses the mask to choose between a direct constructor call and a
 * reflective one that applies defaults; that reflective constructor is looked up once and cached.
 * toJson writes every field under its key in the same order.
 */
package com.hihonor.smartservice.base.data.network.model.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TypeTwoInfoJsonAdapter(moshi: Moshi) : JsonAdapter<TypeTwoInfo>() {
	private val options: JsonReader.Options = JsonReader.Options.of("title", "subTitle", "iconSize",
			"iconUrl")

	private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
			emptySet(), "title")

	@Volatile
	private var constructorRef: Constructor<TypeTwoInfo>? = null

	override fun toString(): String = buildString(33) {
			append("GeneratedJsonAdapter(").append("TypeTwoInfo").append(')')
	}

	override fun fromJson(reader: JsonReader): TypeTwoInfo {
		// Bits 0 to 3 stand for title, subTitle, iconSize and iconUrl; each starts set and is
		// cleared when its key is read.
		var mask0 = -1
		var title: String? = null
		var subTitle: String? = null
		var iconSize: String? = null
		var iconUrl: String? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(this.options)) {
				0 -> {
					title = this.nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and (0x00000001).inv()
				}
				1 -> {
					subTitle = this.nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and (0x00000002).inv()
				}
				2 -> {
					iconSize = this.nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and (0x00000004).inv()
				}
				3 -> {
					iconUrl = this.nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and (0x00000008).inv()
				}
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// Example: if only title and iconUrl arrive, the mask is 0xfffffff6, bits 1 and 2 stay
		// set, and the reflective path gives subTitle and iconSize their defaults.
		if (mask0 == 0xfffffff0.toInt()) {
			// All parameters with defaults are set, invoke the constructor directly
			return TypeTwoInfo(
				title = title,
				subTitle = subTitle,
				iconSize = iconSize,
				iconUrl = iconUrl
			)
		} else {
			// Reflectively invoke the synthetic defaults constructor
			val localConstructor: Constructor<TypeTwoInfo> = this.constructorRef ?:
					TypeTwoInfo::class.java.getDeclaredConstructor(String::class.java,
							String::class.java, String::class.java, String::class.java,
							Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
					this.constructorRef = it }
			return localConstructor.newInstance(
				title,
				subTitle,
				iconSize,
				iconUrl,
				mask0,
				null
			)
		}
	}

	override fun toJson(writer: JsonWriter, value: TypeTwoInfo?) {
		if (value == null) {
			// A null value is rejected here rather than written as JSON null.
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("title")
		this.nullableStringAdapter.toJson(writer, value.title)
		writer.name("subTitle")
		this.nullableStringAdapter.toJson(writer, value.subTitle)
		writer.name("iconSize")
		this.nullableStringAdapter.toJson(writer, value.iconSize)
		writer.name("iconUrl")
		this.nullableStringAdapter.toJson(writer, value.iconUrl)
		writer.endObject()
	}
}
