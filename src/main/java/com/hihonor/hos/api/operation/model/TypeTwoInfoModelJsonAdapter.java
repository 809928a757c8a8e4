/*
 * Reads and writes TypeTwoInfoModel as a JSON object with four string keys, using one shared
 * String adapter. fromJson turns each key into an index with selectName and stores the value in a
 * local, marking that key as seen. After the object closes, it builds the model and calls only the
 * setters for keys that were seen. toJson always emits all four keys in table order.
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

public final class TypeTwoInfoModelJsonAdapter extends JsonAdapter<TypeTwoInfoModel> {
    private final JsonReader.Options options;

    private final JsonAdapter<String> nullableStringAdapter;

    public TypeTwoInfoModelJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The order here gives the indices the nested tests in fromJson check: iconSize 0, iconUrl
        // 1, subTitle 2, title 3. Reordering this table means changing that chain too.
        JsonReader.Options of = JsonReader.Options.of("iconSize", "iconUrl", "subTitle", "title");
        Intrinsics.checkNotNullExpressionValue(of, "of(\"iconSize\", \"iconUrl\"…subTitle\",\n      \"title\")");
        this.options = of;
        this.nullableStringAdapter = AdapterLookup.adapter(moshi, String.class, "iconSize",
                "moshi.adapter(String::cl…  emptySet(), \"iconSize\")");
    }

    @Override
    public String toString() {
        // 38 is the length of "GeneratedJsonAdapter(TypeTwoInfoModel)": 21 + 16 + 1.
        return ToStringBuilder.build(38, "GeneratedJsonAdapter(TypeTwoInfoModel)",
                "StringBuilder(capacity).…builderAction).toString()");
    }

    @Override
    public TypeTwoInfoModel fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // The flags let an explicit JSON null still reach its setter, while an absent key skips
        // it.
        boolean iconSizeSet = false;
        boolean iconUrlSet = false;
        boolean subTitleSet = false;
        boolean titleSet = false;
        String iconSize = null;
        String iconUrl = null;
        String subTitle = null;
        String title = null;
        while (reader.hasNext()) {
            int selectName = reader.selectName(this.options);
            // -1 marks a key outside the table. The else branch at the bottom skips both the name
            // and its value so reading can continue.
            if (selectName != -1) {
                if (selectName != 0) {
                    if (selectName != 1) {
                        if (selectName != 2) {
                            // Each else branch maps one index back outward: 0 is the outermost
                            // else, for iconSize, then 1 for iconUrl, 2 for subTitle, and 3 here
                            // for title.
                            if (selectName == 3) {
                                title = this.nullableStringAdapter.fromJson(reader);
                                titleSet = true;
                            }
                        } else {
                            subTitle = this.nullableStringAdapter.fromJson(reader);
                            subTitleSet = true;
                        }
                    } else {
                        iconUrl = this.nullableStringAdapter.fromJson(reader);
                        iconUrlSet = true;
                    }
                } else {
                    iconSize = this.nullableStringAdapter.fromJson(reader);
                    iconSizeSet = true;
                }
            } else {
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // Because the model's fields default to null, skipping a setter gives the same null as
        // calling it with null.
        TypeTwoInfoModel typeTwoInfoModel = new TypeTwoInfoModel();
        if (iconSizeSet) {
            typeTwoInfoModel.setIconSize(iconSize);
        }
        if (iconUrlSet) {
            typeTwoInfoModel.setIconUrl(iconUrl);
        }
        if (subTitleSet) {
            typeTwoInfoModel.setSubTitle(subTitle);
        }
        if (titleSet) {
            typeTwoInfoModel.setTitle(title);
        }
        return typeTwoInfoModel;
    }

    @Override
    public void toJson(JsonWriter writer, TypeTwoInfoModel value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null model throws NullPointerException instead of producing JSON null.
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        // All four keys are written even when their values are null, so the output always has the
        // same shape.
        writer.name("iconSize");
        this.nullableStringAdapter.toJson(writer, value_.getIconSize());
        writer.name("iconUrl");
        this.nullableStringAdapter.toJson(writer, value_.getIconUrl());
        writer.name("subTitle");
        this.nullableStringAdapter.toJson(writer, value_.getSubTitle());
        writer.name("title");
        this.nullableStringAdapter.toJson(writer, value_.getTitle());
        writer.endObject();
    }
}
