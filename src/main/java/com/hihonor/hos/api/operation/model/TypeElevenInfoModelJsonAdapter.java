/*
 * Converts TypeElevenInfoModel to and from a JSON object whose five values are all strings, using
 * one shared string adapter. fromJson maps each known key to an index, keeps the value and a
 * presence flag in locals, and skips unknown keys. Once the object is closed, it copies only the
 * present keys into a new model. toJson writes all five keys in the table's order.
 */
package com.hihonor.hos.api.operation.model;

import java.io.IOException;
import java.util.Objects;

import com.squareup.moshi.JsonWriter;
import unnamed.JsonAdapterHelper;
import unnamed.StringBuilderHelper;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.Moshi;

public final class TypeElevenInfoModelJsonAdapter extends JsonAdapter<TypeElevenInfoModel> {

    /**
     * cornerMarkSmallLoc：String?
     * cornerMarkSmallSize：String?
     * cornerMarkSmallUrl：String?
     * iconSize：String?
     * iconUrl：String?
     */
    private final JsonAdapter<String> nullableStringAdapter;

    /**
     * options：JsonReader.Options
     */
    private final JsonReader.Options options;

    public TypeElevenInfoModelJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The position of each name is the index that selectName returns: cornerMarkSmallLoc 0,
        // cornerMarkSmallSize 1, cornerMarkSmallUrl 2, iconSize 3, iconUrl 4.
        JsonReader.Options jsonOptions = JsonReader.Options.of("cornerMarkSmallLoc", "cornerMarkSmallSize", "cornerMarkSmallUrl",
                "iconSize", "iconUrl");
        Intrinsics.checkNotNullExpressionValue(jsonOptions, "of(\"cornerMarkSmallLoc\",\u2026\", \"iconSize\", \"iconUrl\")");
        this.options = jsonOptions;
        this.nullableStringAdapter = JsonAdapterHelper.adapter(moshi, String.class, "cornerMarkSmallLoc",
                "moshi.adapter(String::cl\u2026(), \"cornerMarkSmallLoc\")");
    }

    @Override
    public TypeElevenInfoModel fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String cornerMarkSmallLoc = null;
        String cornerMarkSmallSize = null;
        String cornerMarkSmallUrl = null;
        String iconSize = null;
        String iconUrl = null;
        // Each short flag name belongs to the field on the matching line above: locSetFlag goes
        // with cornerMarkSmallLoc, smallSizeSetFlag with cornerMarkSmallSize, and smallUrlSetFlag
        // with cornerMarkSmallUrl.
        boolean locSetFlag = false;
        boolean smallSizeSetFlag = false;
        boolean smallUrlSetFlag = false;
        boolean iconSizeSetFlag = false;
        boolean iconUrlSetFlag = false;
        while (reader.hasNext()) {
            int i = reader.selectName(options);
            // -1 marks a key not in the table; selectName leaves it unread, so both the name and
            // its value must be skipped to move on.
            if (i == -1) {
                reader.skipName();
                reader.skipValue();
            }
            else if (i != 0) {
                if (i != 1) {
                    if (i != 2) {
                        // No branch reads a value when i is outside 3 and 4 here, but with this
                        // five-name table selectName only returns -1 to 4.
                        if (i==3) {
                            iconSize = nullableStringAdapter.fromJson(reader);
                            iconSizeSetFlag = true;
                        }
                        else if (i==4) {
                            iconUrl = nullableStringAdapter.fromJson(reader);
                            iconUrlSetFlag = true;
                        }
                    }
                    else {
                        cornerMarkSmallUrl = nullableStringAdapter.fromJson(reader);
                        smallUrlSetFlag = true;
                    }
                }
                else {
                    cornerMarkSmallSize = nullableStringAdapter.fromJson(reader);
                    smallSizeSetFlag = true;
                }
            }
            else {
                cornerMarkSmallLoc = nullableStringAdapter.fromJson(reader);
                locSetFlag = true;
            }
        }
        reader.endObject();
        // Built only after endObject, so a key that repeats keeps its last value and an absent key
        // leaves the field null.
        TypeElevenInfoModel objectUsedRepeat = new TypeElevenInfoModel();
        if (locSetFlag) {
            objectUsedRepeat.setCornerMarkSmallLoc(cornerMarkSmallLoc);
        }
        if (smallSizeSetFlag) {
            objectUsedRepeat.setCornerMarkSmallSize(cornerMarkSmallSize);
        }
        if (smallUrlSetFlag) {
            objectUsedRepeat.setCornerMarkSmallUrl(cornerMarkSmallUrl);
        }
        if (iconSizeSetFlag) {
            objectUsedRepeat.setIconSize(iconSize);
        }
        if (iconUrlSetFlag) {
            objectUsedRepeat.setIconUrl(iconUrl);
        }
        return objectUsedRepeat;
    }

    @Override
    public void toJson(JsonWriter writer, TypeElevenInfoModel typeElevenInfoModel) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null model throws NullPointerException here, before the writer is touched.
        Objects.requireNonNull(typeElevenInfoModel, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        // All five keys are written on every call, and null fields are passed to the string
        // adapter.
        writer.name("cornerMarkSmallLoc");
        nullableStringAdapter.toJson(writer, typeElevenInfoModel.getCornerMarkSmallLoc());
        writer.name("cornerMarkSmallSize");
        nullableStringAdapter.toJson(writer, typeElevenInfoModel.getCornerMarkSmallSize());
        writer.name("cornerMarkSmallUrl");
        nullableStringAdapter.toJson(writer, typeElevenInfoModel.getCornerMarkSmallUrl());
        writer.name("iconSize");
        nullableStringAdapter.toJson(writer, typeElevenInfoModel.getIconSize());
        writer.name("iconUrl");
        nullableStringAdapter.toJson(writer, typeElevenInfoModel.getIconUrl());
        writer.endObject();
    }

    @Override
    public String toString() {
        // The number equals the label's length: 21 prefix characters, 19 for the class name and 1
        // for the closing parenthesis make 41.
        return StringBuilderHelper.build(41, "GeneratedJsonAdapter(TypeElevenInfoModel)",
                "StringBuilder(capacity).\u2026builderAction).toString()");
    }
}
