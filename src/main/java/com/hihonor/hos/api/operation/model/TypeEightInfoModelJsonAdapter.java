/*
 * Converts TypeEightInfoModel to and from a JSON object with seven keys. The constructor builds
 * the key table and two shared value adapters, one for strings and one for Integers. fromJson
 * reads keys in any order and keeps each value with a flag that records the key was seen. After
 * the object is closed, it creates the model and calls a setter only for flagged keys. toJson
 * writes all seven keys in table order.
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

public final class TypeEightInfoModelJsonAdapter extends JsonAdapter<TypeEightInfoModel> {

    /**
     * isMantle：Int?
     * isPlayButton：Int?
     */
    private final JsonAdapter<Integer> nullableIntAdapter;

    /**
     * backgroundUrl：String?
     * iconSize：String?
     * iconUrl：String?
     * title：String?
     * topTitle：String?
     */
    private final JsonAdapter<String> nullableStringAdapter;

    /**
     * options：JsonReader.Options
     */
    private final JsonReader.Options options;

    public TypeEightInfoModelJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The index of each name here is the case number in fromJson: backgroundUrl 0, iconSize 1,
        // iconUrl 2, isMantle 3, isPlayButton 4, title 5, topTitle 6.
        JsonReader.Options jsonOptions = JsonReader.Options.of("backgroundUrl", "iconSize", "iconUrl", "isMantle", "isPlayButton",
                "title", "topTitle");
        Intrinsics.checkNotNullExpressionValue(jsonOptions, "of(\"backgroundUrl\", \"ico\u2026on\", \"title\", \"topTitle\")");
        this.options = jsonOptions;
        // Both adapters are fetched once here and reused on every fromJson and toJson call on this
        // instance.
        this.nullableStringAdapter = JsonAdapterHelper.adapter(moshi, String.class, "backgroundUrl",
                "moshi.adapter(String::cl\u2026tySet(), \"backgroundUrl\")");
        this.nullableIntAdapter = JsonAdapterHelper.adapter(moshi, Integer.class, "isMantle",
                "moshi.adapter(Int::class\u2026  emptySet(), \"isMantle\")");
    }

    @Override
    public TypeEightInfoModel fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        Integer isMantle = null;
        String backgroundUrl = null;
        String iconSize = null;
        String iconUrl = null;
        Integer isPlayButton = null;
        String title = null;
        String topTitle = null;

        // Each flag records that its key appeared, even with a JSON null value, so only keys
        // present in the input reach the setters below.
        boolean backgroundUrlSetFlag = false;
        boolean iconSizeSetFlag = false;
        boolean iconUrlSetFlag = false;
        boolean isMantleSetFlag = false;
        boolean isPlayButtonSetFlag = false;
        boolean titleSetFlag = false;
        boolean topTitleSetFlag = false;

        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
                // An unknown key is not consumed by selectName, so its name and then its whole
                // value, nested objects included, are skipped.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    backgroundUrl = nullableStringAdapter.fromJson(reader);
                    backgroundUrlSetFlag = true;
                    break;
                case 1:
                    iconSize = nullableStringAdapter.fromJson(reader);
                    iconSizeSetFlag = true;
                    break;
                case 2:
                    iconUrl = nullableStringAdapter.fromJson(reader);
                    iconUrlSetFlag = true;
                    break;
                // For {"isMantle":1,"title":"t"}, selectName gives 3 and then 5. The Integer
                // adapter reads 1 into isMantle, the string adapter reads "t" into title, and the
                // other five fields stay null.
                case 3:
                    isMantle = nullableIntAdapter.fromJson(reader);
                    isMantleSetFlag = true;
                    break;
                case 4:
                    isPlayButton = nullableIntAdapter.fromJson(reader);
                    isPlayButtonSetFlag = true;
                    break;
                case 5:
                    title = nullableStringAdapter.fromJson(reader);
                    titleSetFlag = true;
                    break;
                case 6:
                    topTitle = nullableStringAdapter.fromJson(reader);
                    topTitleSetFlag = true;
                    break;
                // selectName with this seven-name table only returns -1 through 6, so this branch
                // is not reached.
                default:
                    break;
            }
        }
        reader.endObject();
        // The model is built only after the whole object is read, so an exception partway through
        // leaves no partly filled instance behind.
        TypeEightInfoModel objectUsedRepeat = new TypeEightInfoModel();
        if (backgroundUrlSetFlag) {
            objectUsedRepeat.setBackgroundUrl(backgroundUrl);
        }
        if (iconSizeSetFlag) {
            objectUsedRepeat.setIconSize(iconSize);
        }
        if (iconUrlSetFlag) {
            objectUsedRepeat.setIconUrl(iconUrl);
        }
        if (isMantleSetFlag) {
            objectUsedRepeat.setMantle(isMantle);
        }
        if (isPlayButtonSetFlag) {
            objectUsedRepeat.setPlayButton(isPlayButton);
        }
        if (titleSetFlag) {
            objectUsedRepeat.setTitle(title);
        }
        if (topTitleSetFlag) {
            objectUsedRepeat.setTopTitle(topTitle);
        }
        return objectUsedRepeat;
    }

    @Override
    public void toJson(JsonWriter writer, TypeEightInfoModel typeEightInfoModel) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null model throws NullPointerException here before anything is written.
        Objects.requireNonNull(typeEightInfoModel, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        // All seven keys are written on every call, in the table's order; isMantle and
        // isPlayButton go through the Integer adapter.
        writer.name("backgroundUrl");
        nullableStringAdapter.toJson(writer, typeEightInfoModel.getBackgroundUrl());
        writer.name("iconSize");
        nullableStringAdapter.toJson(writer, typeEightInfoModel.getIconSize());
        writer.name("iconUrl");
        nullableStringAdapter.toJson(writer, typeEightInfoModel.getIconUrl());
        writer.name("isMantle");
        nullableIntAdapter.toJson(writer, typeEightInfoModel.isMantle());
        writer.name("isPlayButton");
        nullableIntAdapter.toJson(writer, typeEightInfoModel.isPlayButton());
        writer.name("title");
        nullableStringAdapter.toJson(writer, typeEightInfoModel.getTitle());
        writer.name("topTitle");
        nullableStringAdapter.toJson(writer, typeEightInfoModel.getTopTitle());
        writer.endObject();
    }

    @Override
    public String toString() {
        // The number equals the label's length: 21 prefix characters, 18 for the class name and 1
        // for the closing parenthesis make 40.
        return StringBuilderHelper.build(40, "GeneratedJsonAdapter(TypeEightInfoModel)",
                "StringBuilder(capacity).\u2026builderAction).toString()");
    }
}
