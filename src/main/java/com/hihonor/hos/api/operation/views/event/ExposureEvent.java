/*
 * Mutable record of one exposure of an operation view: a state code, start and end times, a
 * derived duration, a show id and optional custom data. Callers fill the times and state through
 * the setters, call autoCalculateDuration once both times are set, then call toData to get the
 * ExposureData that listeners serialize. createShowId stamps an id from a request id and the
 * clock, and resetEvent clears only the timing, so one object can be reused across exposures under
 * the same id.
 */
package com.hihonor.hos.api.operation.views.event;

import com.hihonor.hos.api.operation.views.model.ExposureData;

import kotlin.jvm.internal.Intrinsics;

public final class ExposureEvent {

    private String mCustomData;

    /**
     * Holds one of the EventState codes; only STATE_START (1) is treated specially by toData.
     */
    private int state;

    private long startTime;

    private long endTime;

    private long duration;

    private String showId;

    /**
     * Whether this event may be passed on to a registered agency listener; nothing turns it off.
     */
    private boolean eventNotifyRegistry = true;

    public final String getMCustomData() {
        return this.mCustomData;
    }

    public final void setMCustomData(String mCustomData) {
        this.mCustomData = mCustomData;
    }

    public final int getState() {
        return this.state;
    }

    public final void setState(int state) {
        this.state = state;
    }

    public final long getStartTime() {
        return this.startTime;
    }

    public final void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public final long getEndTime() {
        return this.endTime;
    }

    public final void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public final long getDuration() {
        return this.duration;
    }

    public final void setDuration(long duration) {
        this.duration = duration;
    }

    public final String getShowId() {
        return this.showId;
    }

    public final void setShowId(String showId) {
        this.showId = showId;
    }

    public final boolean getEventNotifyRegistry() {
        return this.eventNotifyRegistry;
    }

    @Override
    public String toString() {
        return "ExposureEvent(showId=" + this.showId + ", state=" + this.state + ", startTime=" + this.startTime + ", endTime=" + this.endTime + ", duration=" + this.duration + ")";
    }

    /**
     * Builds the id from the request id, an underscore and the current epoch milliseconds, e.g.
     * "req" at 1234 ms gives "req_1234"; two calls in the same millisecond give the same id.
     */
    public final void createShowId(String requestId) {
        Intrinsics.checkNotNullParameter(requestId, "requestId");
        this.showId = requestId + '_' + System.currentTimeMillis();
    }

    /**
     * Clamps to zero when the end is not after the start: start 1000 and end 1500 give 500, while
     * an unset end of 0 gives 0 rather than a negative value.
     */
    public final void autoCalculateDuration() {
        this.duration = this.endTime > this.startTime ? this.endTime - this.startTime : 0L;
    }

    /**
     * Leaves showId, custom data and eventNotifyRegistry untouched.
     */
    public final void resetEvent() {
        this.state = 0;
        this.startTime = 0L;
        this.endTime = 0L;
        this.duration = 0L;
    }

    /**
     * A null showId becomes an empty string; state 1 maps to EXPOSURE_START, and every other
     * state, including STATE_NONE and STATE_END, maps to the literal "0".
     */
    public final ExposureData toData() {
        // A started exposure reports its start time, any other state its end time
        return new ExposureData(this.showId == null ? "" : this.showId, this.state == 1 ? ExposureState.EXPOSURE_START : "0", this.state == 1 ? this.startTime : this.endTime, this.duration);
    }

    public static final class ExposureState {
        public static final ExposureState INSTANCE = new ExposureState();

        public static final String EXPOSURE_START = "-1";

        public static final String EXPOSURE_END = "0";

        private ExposureState() {}
    }

    public static final class EventState {
        public static final EventState INSTANCE = new EventState();

        public static final int STATE_NONE = 0;

        public static final int STATE_START = 1;

        public static final int STATE_END = 2;

        private EventState() {}
    }

}
