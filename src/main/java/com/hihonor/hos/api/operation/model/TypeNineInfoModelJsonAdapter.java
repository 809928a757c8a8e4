/*
 * Converts TypeNineInfoModel to and from a JSON object with the keys backgroundUrl, subTitle and
 * title, using one shared string adapter. fromJson matches keys by index, skips unknown ones and
 * records which known keys appeared. Only then does it create the model and set those fields.
 * toJson writes all three keys in a fixed order.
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

public final class TypeNineInfoModelJsonAdapter extends JsonAdapter<TypeNineInfoModel> {

    /**
     * backgroundUrl：String?
     * subTitle：String?
     * title：String?
     */
    private final JsonAdapter<String> nullableStringAdapter;

    /**
     * options：JsonReader.Options
     */
    private final JsonReader.Options options;

    public TypeNineInfoModelJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The order sets the indexes that fromJson tests: backgroundUrl 0, subTitle 1, title 2.
        JsonReader.Options jsonOptions = JsonReader.Options.of("backgroundUrl", "subTitle",
                "title");
        Intrinsics.checkNotNullExpressionValue(jsonOptions, "of(\"backgroundUrl\", \"subTitle\",\n      \"title\")");
        this.options = jsonOptions;
        this.nullableStringAdapter = JsonAdapterHelper.adapter(moshi, String.class, "backgroundUrl",
                "moshi.adapter(String::cl\u2026tySet(), \"backgroundUrl\")");
    }

    @Override
    public TypeNineInfoModel fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String backgroundUrl = null;
        String subTitle = null;
        String title = null;

        // A flag becomes true when its key is read, even with a null value, and it decides whether
        // the setter below is called.
        boolean backgroundUrlSetFlag = false;
        boolean subTitleSetFlag = false;
        boolean titleSetFlag = false;
        while (reader.hasNext()) {
            int i = reader.selectName(options);
            // selectName does not consume an unknown key, so skipName and skipValue are both
            // needed before the loop can go on.
            if (i == -1) {
                reader.skipName();
                reader.skipValue();
            }
            else if (i != 0) {
                if (i != 1) {
                   if (i == 2) {
                       title = nullableStringAdapter.fromJson(reader);
                       titleSetFlag = true;
                   }
                }
                else {
                    subTitle = nullableStringAdapter.fromJson(reader);
                    subTitleSetFlag = true;
                }
            }
            else {
                backgroundUrl = nullableStringAdapter.fromJson(reader);
                backgroundUrlSetFlag = true;
            }
        }
        reader.endObject();
        // A repeated key has already overwritten its local by now, so the last occurrence in the
        // input is the one that gets stored.
        TypeNineInfoModel objectUsedRepeat = new TypeNineInfoModel();
        if (backgroundUrlSetFlag) {
            objectUsedRepeat.setBackgroundUrl(backgroundUrl);
        }
        if (subTitleSetFlag) {
            objectUsedRepeat.setSubTitle(subTitle);
        }
        if (titleSetFlag) {
            objectUsedRepeat.setTitle(title);
        }
        return objectUsedRepeat;
    }

    @Override
    public void toJson(JsonWriter writer, TypeNineInfoModel typeNineInfoModel) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null model throws NullPointerException with this message instead of writing anything.
        Objects.requireNonNull(typeNineInfoModel, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        // Keys are written in the table's order, every time, whether or not the field is null.
        writer.name("backgroundUrl");
        nullableStringAdapter.toJson(writer, typeNineInfoModel.getBackgroundUrl());
        writer.name("subTitle");
        nullableStringAdapter.toJson(writer, typeNineInfoModel.getSubTitle());
        writer.name("title");
        nullableStringAdapter.toJson(writer, typeNineInfoModel.getTitle());
        writer.endObject();
    }

    @Override
    public String toString() {
        // The number equals the label's length: 21 prefix characters, 17 for the class name and 1
        // for the closing parenthesis make 39.
        return StringBuilderHelper.build(39, "GeneratedJsonAdapter(TypeNineInfoModel)",
                "StringBuilder(capacity).\u2026builderAction).toString()");
    }
}
