/*
 * Holds one event name and its tracking URL as nullable strings, which Moshi reads and writes
 * under the JSON keys event and trackUrl through TrackUrlsModelJsonAdapter.
 */
package com.hihonor.hos.api.operation.model;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class TrackUrlsModel {
    @Json(name = "event")
    private String event;

    @Json(name = "trackUrl")
    private String trackUrl;

    public final String getEvent() {
        return event;
    }

    public final String getTrackUrl() {
        return trackUrl;
    }

    public final void setEvent(String event) {
        this.event = event;
    }

    public final void setTrackUrl(String trackUrl) {
        this.trackUrl = trackUrl;
    }
}
