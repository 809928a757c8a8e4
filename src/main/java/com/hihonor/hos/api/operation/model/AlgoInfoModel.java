/*
 * Mutable JSON model for three nullable algorithm identifiers, each mapped by JsonName to a key of
 * the same name. All fields start null, and the setters store values as given, with no checks.
 */
package com.hihonor.hos.api.operation.model;

import com.squareup.moshi.JsonClass;
import unnamed.JsonName;

@JsonClass(
    generateAdapter = true
)
public final class AlgoInfoModel {
  @JsonName(
      name = "algoGroupId"
  )
  private String algoGroupId;

  @JsonName(
      name = "algoId"
  )
  private String algoId;

  @JsonName(
      name = "algoTraceId"
  )
  private String algoTraceId;

  public final String getAlgoGroupId() {
    return this.algoGroupId;
  }

  public final String getAlgoId() {
    return this.algoId;
  }

  public final String getAlgoTraceId() {
    return this.algoTraceId;
  }

  public final void setAlgoId(String algoId) {
    this.algoId = algoId;
  }

  public final void setAlgoTraceId(String algoTraceId) {
    this.algoTraceId = algoTraceId;
  }
}
