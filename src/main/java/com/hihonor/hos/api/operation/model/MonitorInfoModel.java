/*
 * Holds two lists read from JSON: plain strings under adCommonTracks and structured TrackListModel
 * entries under trackList.
 */
package com.hihonor.hos.api.operation.model;

import java.util.List;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class MonitorInfoModel {
	@Json(name = "adCommonTracks")
	private List<String> adCommonTracks;

	@Json(name = "trackList")
	private List<TrackListModel> trackList;

	public final List<String> getAdCommonTracks() {
		return this.adCommonTracks;
	}

	public final List<TrackListModel> getTrackList() {
		return this.trackList;
	}

	/**
	 * Stores the list reference exactly as passed, so later changes made through the caller's
	 * reference show up here too.
	 */
	public final void setAdCommonTracks(List<String> adCommonTracks) {
		this.adCommonTracks = adCommonTracks;
	}

	public final void setTrackList(List<TrackListModel> trackList) {
		this.trackList = trackList;
	}
}
