/*
 * Converts MonitorInfoModel to and from a JSON object with two list-valued keys. The constructor
 * asks Moshi for a List<String> adapter and a List<TrackListModel> adapter. fromJson reads each
 * known key through the matching adapter, records that the key was present, and applies only
 * present keys to a new model. toJson writes both keys in table order.
 */
package com.hihonor.hos.api.operation.model;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import kotlin.collections.SetsKt;
import unnamed.StringHelper;
import com.squareup.moshi.Types;

public final class MonitorInfoModelJsonAdapter extends JsonAdapter<MonitorInfoModel> {
	private final JsonReader.Options options;

	private final JsonAdapter<List<String>> nullableListOfStringAdapter;

	private final JsonAdapter<List<TrackListModel>> nullableListOfTrackListModelAdapter;

	public MonitorInfoModelJsonAdapter(Moshi moshi) {
		super();
		// adCommonTracks is index 0 and trackList is index 1; these must match the cases in
		// fromJson.
		JsonReader.Options options = JsonReader.Options.of("adCommonTracks", "trackList");
		this.options = options;
		// Parameterized types keep the element type, so list elements are decoded as strings and
		// as TrackListModel objects rather than as untyped values. The empty set means no
		// qualifier annotations.
		JsonAdapter jsonAdapter = moshi.adapter(Types.newParameterizedType(List.class, String.class), SetsKt.emptySet(), "adCommonTracks");
		this.nullableListOfStringAdapter = jsonAdapter;
		JsonAdapter jsonAdapter2 = moshi.adapter(Types.newParameterizedType(List.class, TrackListModel.class), SetsKt.emptySet(), "trackList");
		this.nullableListOfTrackListModelAdapter = jsonAdapter2;
	}

	@Override
	public MonitorInfoModel fromJson(JsonReader reader) throws IOException {
		reader.beginObject();
		int adCommonTracksSet = 0;
		List<String> adCommonTracks = null;
		int trackListSet = 0;
		List<TrackListModel> trackList = null;
		// For input such as {"trackList":[...],"x":1}, trackList selects case 1 and x gives -1 and
		// is skipped. adCommonTracks then stays unset on the model.
		while (reader.hasNext()) {
			switch (reader.selectName(this.options)) {
				case -1:
					// Unknown name: skip it together with its value
					reader.skipName();
					reader.skipValue();
					break;
				case 0:
					adCommonTracks = this.nullableListOfStringAdapter.fromJson(reader);
					adCommonTracksSet = 1;
					break;
				case 1:
					trackList = this.nullableListOfTrackListModelAdapter.fromJson(reader);
					trackListSet = 1;
					break;
				default:
					break;
			}
		}
		// Must come after the loop to consume this object's closing brace.
		reader.endObject();
		MonitorInfoModel monitorInfoModel = new MonitorInfoModel();
		// Each list is applied only if its key appeared, so an absent key leaves the model field
		// null.
		if (adCommonTracksSet != 0) {
			monitorInfoModel.setAdCommonTracks(adCommonTracks);
		}
		if (trackListSet != 0) {
			monitorInfoModel.setTrackList(trackList);
		}
		return monitorInfoModel;
	}

	@Override
	public void toJson(JsonWriter jsonWriter, MonitorInfoModel monitorInfoModel) throws IOException {
		// A null model fails here with NullPointerException, before any output is written.
		Objects.requireNonNull(monitorInfoModel, "value_ was null! Wrap in .nullSafe() to write nullable values.");
		jsonWriter.beginObject();
		jsonWriter.name("adCommonTracks");
		this.nullableListOfStringAdapter.toJson(jsonWriter, monitorInfoModel.getAdCommonTracks());
		jsonWriter.name("trackList");
		this.nullableListOfTrackListModelAdapter.toJson(jsonWriter, monitorInfoModel.getTrackList());
		jsonWriter.endObject();
	}

	@Override
	public String toString() {
		// 38 is the length of the label string passed next to it.
		return StringHelper.buildString(38, "GeneratedJsonAdapter(MonitorInfoModel)", "StringBuilder(capacity).\u2026builderAction).toString()");
	}
}
