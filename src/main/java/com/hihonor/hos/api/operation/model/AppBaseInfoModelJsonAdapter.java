/*
 * Reads and writes AppBaseInfoModel as a flat JSON object of four string keys, all handled by one
 * shared string adapter. The constructor fixes the key order in options. fromJson maps each
 * matched key's position to a local value plus a seen flag, and applies only the seen values to a
 * new model after the object closes. toJson always emits all four keys in the same order as
 * options.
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
 * GeneratedJsonAdapter for {@link AppBaseInfoModel}
 */
public final class AppBaseInfoModelJsonAdapter extends JsonAdapter<AppBaseInfoModel>
{
    /**
     * Positions 0 to 3 are appChannel, appId, appPkgName and appStatus; the index checks in
     * fromJson assume this exact order, so a key added here needs a matching branch there.
     */
    private final JsonReader.Options options;


    private final JsonAdapter<String> nullableStringAdapter;

    @Override
    public String toString()
    {
        // 38 is the length of the name literal: 20 + 1 + 16 + 1.
        String description = StringBuilders.buildString(38, "GeneratedJsonAdapter(AppBaseInfoModel)",
                "StringBuilder(capacity).\u2026builderAction).toString()");
        return description;
    }


    @Override
    public AppBaseInfoModel fromJson(JsonReader reader) throws IOException
    {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        boolean appChannelSet = false;
        boolean appIdSet = false;
        boolean appPkgNameSet = false;
        boolean appStatusSet = false;
        String appChannel = null;
        String appId = null;
        String appPkgName = null;
        String appStatus = null;
        while (reader.hasNext())
        {
            // For example, the key appPkgName yields 2 and goes to the third branch, while a key
            // not in options yields -1.
            int it = reader.selectName(options);
            if (it != -1)
            {
                if (it == 0)
                {
                    String parsedAppChannel = nullableStringAdapter.fromJson(reader);
                    appChannel = parsedAppChannel;
                    appChannelSet = true;
                } else if (it == 1)
                {
                    String parsedAppId = nullableStringAdapter.fromJson(reader);
                    appId = parsedAppId;
                    appIdSet = true;
                } else if (it == 2)
                {
                    String parsedAppPkgName = nullableStringAdapter.fromJson(reader);
                    appPkgName = parsedAppPkgName;
                    appPkgNameSet = true;
                } else if (it == 3)
                {
                    // A repeated key simply overwrites the earlier value, so the last occurrence
                    // wins.
                    String parsedAppStatus = nullableStringAdapter.fromJson(reader);
                    appStatus = parsedAppStatus;
                    appStatusSet = true;
                }
            } else
            {
                // Both the name and the value must be skipped to keep the reader positioned at the
                // next key.
                reader.skipName();
                reader.skipValue();
            }
        }
        // Runs once hasNext reports no further keys, closing the object that beginObject opened.
        reader.endObject();
        AppBaseInfoModel appBaseInfoModel = new AppBaseInfoModel();
        // Only keys that appeared reach a setter; a key sent as JSON null still sets its flag and
        // passes on the adapter's result.
        if (appChannelSet)
            appBaseInfoModel.setAppChannel(appChannel);
        if (appIdSet)
            appBaseInfoModel.setAppId(appId);
        if (appPkgNameSet)
            appBaseInfoModel.setAppPkgName(appPkgName);
        if (appStatusSet)
            appBaseInfoModel.setAppStatus(appStatus);
        return appBaseInfoModel;
    }

    @Override
    public void toJson(JsonWriter writer, AppBaseInfoModel value_) throws IOException
    {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null model is rejected with NullPointerException, and the message points callers to
        // nullSafe() for nullable values.
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("appChannel");
        nullableStringAdapter.toJson(writer, value_.getAppChannel());
        writer.name("appId");
        nullableStringAdapter.toJson(writer, value_.getAppId());
        writer.name("appPkgName");
        nullableStringAdapter.toJson(writer, value_.getAppPkgName());
        writer.name("appStatus");
        nullableStringAdapter.toJson(writer, value_.getAppStatus());
        writer.endObject();
    }

    public AppBaseInfoModelJsonAdapter(Moshi moshi)
    {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options of = JsonReader.Options.of(new String[]{"appChannel", "appId", "appPkgName", "appStatus"});
        Intrinsics.checkNotNullExpressionValue(of, "of(\"appChannel\", \"appId\"\u2026appPkgName\", \"appStatus\")");
        options = of;
        // One adapter instance is shared by all four fields, even though the call passes
        // appChannel.
        JsonAdapter<String> adapter = NullableAdapters.adapter(moshi, String.class, "appChannel",
                "moshi.adapter(String::cl\u2026emptySet(), \"appChannel\")");
        nullableStringAdapter = adapter;
    }
}
