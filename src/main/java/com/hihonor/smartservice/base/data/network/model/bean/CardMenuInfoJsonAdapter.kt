/*
 * Converts CardMenuInfo to and from a JSON object whose only known key is "menuList", and hands
 * the list to an adapter for List<MenuItemInfo> that it gets from the supplied Moshi. fromJson
 * records in a one-bit mask whether the key appeared. If it did, fromJson calls the constructor
 * directly. If it did not, fromJson uses a constructor found by reflection that takes the mask,
 * and caches that constructor in constructorRef.
 */
package com.hihonor.smartservice.base.data.network.model.bean

import java.lang.reflect.Constructor
import unnamed.DefaultConstructorMarker2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.TypeUtils

class CardMenuInfoJsonAdapter(moshi: Moshi) : JsonAdapter<CardMenuInfo>() {
    /**
     * Filled lazily on the first read where the key is missing; if two threads race, both perform
     * the same lookup and either result works.
     */
    @Volatile
    private var constructorRef: Constructor<CardMenuInfo>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("menuList")

    private val nullableListOfMenuItemInfoAdapter: JsonAdapter<List<MenuItemInfo>?> =
        moshi.adapter(TypeUtils.newParameterizedType(List::class.java, MenuItemInfo::class.java), emptySet(),
            "menuList")

    /**
     * 34 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(", 12 for
     * "CardMenuInfo" and 1 for ")".
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("CardMenuInfo").append(')') }

    override fun fromJson(reader: JsonReader): CardMenuInfo {
        reader.beginObject()
        var i = -1
        var menuList: List<MenuItemInfo>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    menuList = nullableListOfMenuItemInfoAdapter.fromJson(reader)
                    i = i and (0x00000001.inv())
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A present key clears bit 0 and gives 0xfffffffe, even when its value is a JSON null; a
        // missing key leaves i at -1.
        return if (i == 0xfffffffe.toInt()) {
            CardMenuInfo(
                menuList = menuList
            )
        } else {
            val localConstructor: Constructor<CardMenuInfo> = this.constructorRef ?:
                    CardMenuInfo::class.java.getDeclaredConstructor(List::class.java,
                        Int::class.javaPrimitiveType, DefaultConstructorMarker2.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                menuList,
                i,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: CardMenuInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("menuList")
        this.nullableListOfMenuItemInfoAdapter.toJson(writer, value.menuList)
        writer.endObject()
    }
}
