/*
 * Converts TypeSevenInfoModel objects to and from JSON objects with six string keys. The
 * constructor builds a key table and one String adapter, and the reading and writing methods share
 * both. fromJson matches each incoming key to its index in the table and keeps the value in a
 * local, with a flag per key. Only after the closing brace does it create the model and call the
 * setters for keys that appeared. toJson writes the same six keys, in the same order, from the
 * model's getters.
 */
package com.hihonor.hos.api.operation.model;

import java.io.IOException;
import java.util.Objects;

import unnamed.AdapterLookup;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import unnamed.ToStringBuilder;

public final class TypeSevenInfoModelJsonAdapter extends JsonAdapter<TypeSevenInfoModel> {
    private final JsonReader.Options options;

    private final JsonAdapter<String> nullableStringAdapter;

    public TypeSevenInfoModelJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The position of each name is the index selectName returns: backgroundUrl is 0 and
        // titleColor is 5. The switch cases in fromJson depend on this exact order, so adding or
        // reordering a key means changing both places.
        JsonReader.Options of = JsonReader.Options.of("backgroundUrl", "iconSize", "iconUrl", "newIconSize", "title", "titleColor");
        Intrinsics.checkNotNullExpressionValue(of, "of(\"backgroundUrl\", \"ico…\", \"title\", \"titleColor\")");
        this.options = of;
        // All six fields are Strings, so this one adapter reads and writes every one of them.
        this.nullableStringAdapter = AdapterLookup.adapter(moshi, String.class, "backgroundUrl",
                "moshi.adapter(String::cl…tySet(), \"backgroundUrl\")");
    }

    @Override
    public String toString() {
        // The first argument, 40, is the character count of the label
        // "GeneratedJsonAdapter(TypeSevenInfoModel)": 21 + 18 + 1.
        return ToStringBuilder.build(40, "GeneratedJsonAdapter(TypeSevenInfoModel)",
                "StringBuilder(capacity).…builderAction).toString()");
    }

    @Override
    public TypeSevenInfoModel fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // A flag records that its key occurred, even if its value was JSON null. In that case the
        // setter is still called, with null. An absent key leaves the model's own value untouched.
        boolean backgroundUrlSet = false;
        boolean iconSizeSet = false;
        boolean iconUrlSet = false;
        boolean newIconSizeSet = false;
        boolean titleSet = false;
        boolean titleColorSet = false;
        String backgroundUrl = null;
        String iconSize = null;
        String iconUrl = null;
        String newIconSize = null;
        String title = null;
        String titleColor = null;
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                // Keys not in the table give -1. Both the name and its whole value, even a nested
                // object or array, are consumed, so the next selectName starts at the following
                // key.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    // If a key repeats, each occurrence overwrites the local, so the last value
                    // wins.
                    backgroundUrl = this.nullableStringAdapter.fromJson(reader);
                    backgroundUrlSet = true;
                    break;
                case 1:
                    iconSize = this.nullableStringAdapter.fromJson(reader);
                    iconSizeSet = true;
                    break;
                case 2:
                    iconUrl = this.nullableStringAdapter.fromJson(reader);
                    iconUrlSet = true;
                    break;
                case 3:
                    newIconSize = this.nullableStringAdapter.fromJson(reader);
                    newIconSizeSet = true;
                    break;
                case 4:
                    title = this.nullableStringAdapter.fromJson(reader);
                    titleSet = true;
                    break;
                case 5:
                    titleColor = this.nullableStringAdapter.fromJson(reader);
                    titleColorSet = true;
                    break;
            }
        }
        reader.endObject();
        // The model is created only after endObject succeeds. A read failure anywhere in the
        // object therefore leaves no partly filled model.
        TypeSevenInfoModel typeSevenInfoModel = new TypeSevenInfoModel();
        if (backgroundUrlSet) {
            typeSevenInfoModel.setBackgroundUrl(backgroundUrl);
        }
        if (iconSizeSet) {
            typeSevenInfoModel.setIconSize(iconSize);
        }
        if (iconUrlSet) {
            typeSevenInfoModel.setIconUrl(iconUrl);
        }
        if (newIconSizeSet) {
            typeSevenInfoModel.setNewIconSize(newIconSize);
        }
        if (titleSet) {
            typeSevenInfoModel.setTitle(title);
        }
        if (titleColorSet) {
            typeSevenInfoModel.setTitleColor(titleColor);
        }
        return typeSevenInfoModel;
    }

    @Override
    public void toJson(JsonWriter writer, TypeSevenInfoModel value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null model is rejected with NullPointerException instead of being written as JSON
        // null. The message points callers to nullSafe() for that case.
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        // Every key is written on every call, in table order. A null getter value is passed to the
        // string adapter unchanged.
        writer.name("backgroundUrl");
        this.nullableStringAdapter.toJson(writer, value_.getBackgroundUrl());
        writer.name("iconSize");
        this.nullableStringAdapter.toJson(writer, value_.getIconSize());
        writer.name("iconUrl");
        this.nullableStringAdapter.toJson(writer, value_.getIconUrl());
        writer.name("newIconSize");
        this.nullableStringAdapter.toJson(writer, value_.getNewIconSize());
        writer.name("title");
        this.nullableStringAdapter.toJson(writer, value_.getTitle());
        writer.name("titleColor");
        this.nullableStringAdapter.toJson(writer, value_.getTitleColor());
        writer.endObject();
    }
}
