/*
 * Maps PositionInfoModel to and from a JSON object through Moshi. The constructor prepares a key
 * table and two delegate adapters once, and both directions reuse them. fromJson walks the
 * object's keys, decodes each known one with the matching delegate and notes it as seen, then
 * creates a model and sets only the seen values; toJson writes all four keys in a fixed order from
 * the getters.
 */
package com.hihonor.hos.api.operation.model;

import java.io.IOException;
import java.util.Objects;

import unnamed.AdapterUtils;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import unnamed.TextUtils;

public final class PositionInfoModelJsonAdapter extends JsonAdapter<PositionInfoModel> {
    /**
     * selectName returns a key's position in this table, so the order here must match the index
     * branches in fromJson: 0 expectIndex, 1 indexWeight, 2 positionGroup, 3 sortingIndex.
     */
    private final JsonReader.Options options;
    /**
     * Shared by the three integer keys.
     */
    private final JsonAdapter<Integer> nullableIntAdapter;
    private final JsonAdapter<String> nullableStringAdapter;

    public PositionInfoModelJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options of = JsonReader.Options.of("expectIndex", "indexWeight", "positionGroup", "sortingIndex");
        Intrinsics.checkNotNullExpressionValue(of, "of(\"expectIndex\", \"index…onGroup\", \"sortingIndex\")");
        this.options = of;
        this.nullableIntAdapter = AdapterUtils.createAdapter(moshi, Integer.class, "expectIndex", "moshi.adapter(Int::class…mptySet(), \"expectIndex\")");
        this.nullableStringAdapter = AdapterUtils.createAdapter(moshi, String.class, "positionGroup", "moshi.adapter(String::cl…tySet(), \"positionGroup\")");
    }

    @Override
    public PositionInfoModel fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        Integer expectIndex = null;
        Integer indexWeight = null;
        String positionGroup = null;
        Integer sortingIndex = null;
        // Seen flags keep absent keys apart from keys given as JSON null; a key that appears twice
        // keeps its later value.
        boolean expectIndexSet = false;
        boolean indexWeightSet = false;
        boolean positionGroupSet = false;
        boolean sortingIndexSet = false;
        while (reader.hasNext()) {
            int selectName = reader.selectName(this.options);
            // For an unknown name selectName returns -1 without consuming it, so both the name and
            // its value must be skipped before the next hasNext. Example: {"x":5,"indexWeight":2}
            // skips x and yields a model with only indexWeight set to 2.
            if (selectName != -1) {
                if (selectName == 0) {
                    expectIndex = this.nullableIntAdapter.fromJson(reader);
                    expectIndexSet = true;
                } else if (selectName == 1) {
                    indexWeight = this.nullableIntAdapter.fromJson(reader);
                    indexWeightSet = true;
                } else if (selectName == 2) {
                    positionGroup = this.nullableStringAdapter.fromJson(reader);
                    positionGroupSet = true;
                } else if (selectName == 3) {
                    sortingIndex = this.nullableIntAdapter.fromJson(reader);
                    sortingIndexSet = true;
                }
            } else {
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        PositionInfoModel positionInfoModel = new PositionInfoModel();
        if (expectIndexSet) {
            positionInfoModel.setExpectIndex(expectIndex);
        }
        if (indexWeightSet) {
            positionInfoModel.setIndexWeight(indexWeight);
        }
        if (positionGroupSet) {
            positionInfoModel.setPositionGroup(positionGroup);
        }
        if (sortingIndexSet) {
            positionInfoModel.setSortingIndex(sortingIndex);
        }
        return positionInfoModel;
    }

    @Override
    public void toJson(JsonWriter writer, PositionInfoModel positionInfoModel) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null model throws NullPointerException here; wrap the adapter with nullSafe() to write
        // null instead.
        Objects.requireNonNull(positionInfoModel, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("expectIndex");
        this.nullableIntAdapter.toJson(writer, positionInfoModel.getExpectIndex());
        writer.name("indexWeight");
        this.nullableIntAdapter.toJson(writer, positionInfoModel.getIndexWeight());
        writer.name("positionGroup");
        this.nullableStringAdapter.toJson(writer, positionInfoModel.getPositionGroup());
        writer.name("sortingIndex");
        this.nullableIntAdapter.toJson(writer, positionInfoModel.getSortingIndex());
        writer.endObject();
    }

    @Override
    public String toString() {
        // 39 is the length of the text GeneratedJsonAdapter(PositionInfoModel) passed alongside
        // it.
        return TextUtils.buildString(39, "GeneratedJsonAdapter(PositionInfoModel)", "StringBuilder(capacity).…builderAction).toString()");
    }
}
