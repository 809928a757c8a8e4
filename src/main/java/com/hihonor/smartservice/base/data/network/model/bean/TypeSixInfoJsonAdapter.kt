/*
 * Reads and writes TypeSixInfo as a JSON object with a single key, iconList, whose value goes
 * through a TypeIconItemInfo list adapter taken from the Moshi instance. fromJson records in a bit
 * mask whether the key appeared. It then builds the object either directly or through a cached
 * reflective constructor that fills in defaults.
 */
package com.hihonor.smartservice.base.data.network.model.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TypeSixInfoJsonAdapter(moshi: Moshi) : JsonAdapter<TypeSixInfo>() {
	private val options: JsonReader.Options = JsonReader.Options.of("iconList")

	private val nullableListOfTypeIconItemInfoAdapter: JsonAdapter<List<TypeIconItemInfo>?> =
		moshi.adapter(Types.newParameterizedType(List::class.java, TypeIconItemInfo::class.java),
				emptySet(), "iconList")

	@Volatile
	private var constructorRef: Constructor<TypeSixInfo>? = null

	override fun toString(): String = buildString(33) {
			append("GeneratedJsonAdapter(").append("TypeSixInfo").append(')')
	}

	override fun fromJson(reader: JsonReader): TypeSixInfo {
		// All bits start set; clearing bit 0 records that iconList was read, even when its value
		// is JSON null.
		var mask0 = -1
		var iconList: List<TypeIconItemInfo>? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(this.options)) {
				0 -> {
					iconList = this.nullableListOfTypeIconItemInfoAdapter.fromJson(reader)
					mask0 = mask0 and (0x00000001).inv()
				}
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// 0xfffffffe is -1 with only bit 0 cleared, so this branch runs only when iconList was
		// present.
		if (mask0 == 0xfffffffe.toInt()) {
			// All parameters with defaults are set, invoke the constructor directly
			return TypeSixInfo(
				iconList = iconList
			)
		} else {
			// Reflectively invoke the synthetic defaults constructor
			val localConstructor: Constructor<TypeSixInfo> = this.constructorRef ?:
					TypeSixInfo::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType,
							Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
			return localConstructor.newInstance(
				iconList,
				mask0,
				null
			)
		}
	}

	override fun toJson(writer: JsonWriter, value: TypeSixInfo?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("iconList")
		this.nullableListOfTypeIconItemInfoAdapter.toJson(writer, value.iconList)
		writer.endObject()
	}
}
