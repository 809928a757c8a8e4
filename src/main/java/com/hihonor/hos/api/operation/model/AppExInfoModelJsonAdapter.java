/*
 * Converts AppExInfoModel to and from a JSON object whose three values are themselves objects,
 * handing each one to an adapter for its own model type obtained from Moshi. The constructor
 * resolves the key table and the three nested adapters once. fromJson dispatches each matched key
 * to its adapter, records that the key was seen and fills a new model after the object ends.
 * toJson writes the three keys in table order through the same adapters.
 */
package com.hihonor.hos.api.operation.model;

import java.io.IOException;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import unnamed.NullableAdapters;
import unnamed.StringBuilders;

/**
 * GeneratedJsonAdapter for {@link AppExInfoModel}
 */
public final class AppExInfoModelJsonAdapter extends JsonAdapter<AppExInfoModel>
{
    /**
     * Positions 0, 1 and 2 are appBaseInfo, hwAdInfo and presentInfo; fromJson picks both its
     * branch and its adapter by these indices.
     */
    private final JsonReader.Options options;

    /**
     * The nested adapters are resolved once in the constructor and reused on every call, so no
     * lookup happens per read or write.
     */
    private final JsonAdapter<AppBaseInfoModel> nullableAppBaseInfoModelAdapter;


    private final JsonAdapter<HwAdInfoModel> nullableHwAdInfoModelAdapter;

    private final JsonAdapter<AppPresentInfoModel> nullableAppPresentInfoModelAdapter;

    @Override
    public String toString()
    {
        // 36 equals the length of the name literal: 20 + 1 + 14 + 1.
        String description = StringBuilders.buildString(36, "GeneratedJsonAdapter(AppExInfoModel)",
                "StringBuilder(capacity).\u2026builderAction).toString()");
        return description;
    }

    @Override
    public AppExInfoModel fromJson(JsonReader reader) throws IOException
    {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        boolean appBaseInfoSet = false;
        boolean hwAdInfoSet = false;
        boolean presentInfoSet = false;
        AppBaseInfoModel appBaseInfoModel = null;
        HwAdInfoModel hwAdInfoModel = null;
        AppPresentInfoModel appPresentInfoModel = null;
        while (reader.hasNext())
        {
            int it = reader.selectName(options);
            if (it != -1)
            {
                // Index 0 hands the whole nested appBaseInfo object to its adapter, which consumes
                // it before the loop asks for the next key.
                if (it == 0)
                {
                    AppBaseInfoModel parsedAppBaseInfo = nullableAppBaseInfoModelAdapter.fromJson(reader);
                    appBaseInfoModel = parsedAppBaseInfo;
                    appBaseInfoSet = true;
                } else if (it == 1)
                {
                    HwAdInfoModel parsedHwAdInfo = nullableHwAdInfoModelAdapter.fromJson(reader);
                    hwAdInfoModel = parsedHwAdInfo;
                    hwAdInfoSet = true;
                } else if (it == 2)
                {
                    // The third key's nested object is parsed by the presentation adapter; a
                    // repeated key replaces the earlier result.
                    AppPresentInfoModel parsedPresentInfo = nullableAppPresentInfoModelAdapter.fromJson(reader);
                    appPresentInfoModel = parsedPresentInfo;
                    presentInfoSet = true;
                }
            } else
            {
                // Unlisted keys are skipped with their whole value, nested objects and arrays
                // included.
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        AppExInfoModel appExInfoModel = new AppExInfoModel();
        // The flags keep absent keys from reaching a setter, which leaves those fields at their
        // null default.
        if (appBaseInfoSet)
            appExInfoModel.setAppBaseInfo(appBaseInfoModel);
        if (hwAdInfoSet)
            appExInfoModel.setHwAdInfo(hwAdInfoModel);
        if (presentInfoSet)
            appExInfoModel.setPresentInfo(appPresentInfoModel);
        return appExInfoModel;
    }

    @Override
    public void toJson(JsonWriter writer, AppExInfoModel value_) throws IOException
    {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("appBaseInfo");
        // Each nested value is written by its own adapter in the order appBaseInfo, hwAdInfo,
        // presentInfo, matching options.
        nullableAppBaseInfoModelAdapter.toJson(writer, value_.getAppBaseInfo());
        writer.name("hwAdInfo");
        nullableHwAdInfoModelAdapter.toJson(writer, value_.getHwAdInfo());
        writer.name("presentInfo");
        nullableAppPresentInfoModelAdapter.toJson(writer, value_.getPresentInfo());
        writer.endObject();
    }

    public AppExInfoModelJsonAdapter(Moshi moshi)
    {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options of = JsonReader.Options.of(new String[]{"appBaseInfo", "hwAdInfo", "presentInfo"});
        Intrinsics.checkNotNullExpressionValue(of, "of(\"appBaseInfo\", \"hwAdInfo\",\n" +
                "      \"presentInfo\")");
        options = of;
        JsonAdapter<AppBaseInfoModel> adapter = NullableAdapters.adapter(moshi, AppBaseInfoModel.class, "appBaseInfo",
                "moshi.adapter(AppBaseInf\u2026mptySet(), \"appBaseInfo\")");
        nullableAppBaseInfoModelAdapter = adapter;
        JsonAdapter<HwAdInfoModel> adapter2 = NullableAdapters.adapter(moshi, HwAdInfoModel.class, "hwAdInfo",
                "moshi.adapter(HwAdInfoMo\u2026, emptySet(), \"hwAdInfo\")");
        nullableHwAdInfoModelAdapter = adapter2;
        JsonAdapter<AppPresentInfoModel> adapter3 = NullableAdapters.adapter(moshi, AppPresentInfoModel.class, "presentInfo",
                "moshi.adapter(AppPresent\u2026mptySet(), \"presentInfo\")");
        nullableAppPresentInfoModelAdapter = adapter3;
    }
}
