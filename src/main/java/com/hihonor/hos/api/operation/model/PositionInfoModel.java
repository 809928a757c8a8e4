/*
 * Carries four nullable values read from or written to one JSON object: three boxed integers and a
 * string, each behind a plain getter and setter with no checks. PositionInfoModelJsonAdapter
 * builds it with the no-argument constructor and then calls only the setters for keys present in
 * the input.
 */
package com.hihonor.hos.api.operation.model;

import com.squareup.moshi.JsonClass;
import unnamed.JsonName;

/**
 * Integer fields stay null when their key is absent, so unbox them only after a null check.
 */
@JsonClass(generateAdapter = true)
public final class PositionInfoModel {
    @JsonName(name = "expectIndex")
    private Integer expectIndex;

    @JsonName(name = "indexWeight")
    private Integer indexWeight;

    @JsonName(name = "positionGroup")
    private String positionGroup;

    @JsonName(name = "sortingIndex")
    private Integer sortingIndex;

    public final Integer getExpectIndex() {
        return this.expectIndex;
    }

    public final Integer getIndexWeight() {
        return this.indexWeight;
    }

    public final String getPositionGroup() {
        return this.positionGroup;
    }

    public final Integer getSortingIndex() {
        return this.sortingIndex;
    }

    public final void setExpectIndex(Integer expectIndex) {
        this.expectIndex = expectIndex;
    }

    public final void setIndexWeight(Integer indexWeight) {
        this.indexWeight = indexWeight;
    }

    public final void setPositionGroup(String positionGroup) {
        this.positionGroup = positionGroup;
    }

    public final void setSortingIndex(Integer sortingIndex) {
        this.sortingIndex = sortingIndex;
    }
}
