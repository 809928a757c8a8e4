/*
 * Holds launch data read from JSON: two free-form values (extBizInfo and reportInfo), a list of
 * frequency-control entries and a position entry, each behind a plain getter and setter. Every
 * field starts null until a setter runs, and LaunchInfoModelJsonAdapter fills the fields from keys
 * matching the @Json names.
 */
package com.hihonor.hos.api.operation.model;

import java.util.List;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class LaunchInfoModel {

  /**
   * Typed Object, so it keeps whatever value the adapter produced for this key, without a fixed
   * shape.
   */
  @Json(name = "extBizInfo")
  private Object extBizInfo;

  @Json(name = "frequencyCtrlInfoList")
  private List<FrequencyCtrlInfoModel> frequencyCtrlInfoList;

  @Json(name = "positionInfo")
  private PositionInfoModel positionInfo;

  @Json(name = "reportInfo")
  private Object reportInfo;

  public final Object getExtBizInfo() {
    return this.extBizInfo;
  }

  public final void setExtBizInfo(Object object) {
    this.extBizInfo = object;
  }

  public final List<FrequencyCtrlInfoModel> getFrequencyCtrlInfoList() {
    return this.frequencyCtrlInfoList;
  }

  public final void setFrequencyCtrlInfoList(List<FrequencyCtrlInfoModel> list) {
    this.frequencyCtrlInfoList = list;
  }

  public final PositionInfoModel getPositionInfo() {
    return this.positionInfo;
  }

  public final void setPositionInfo(PositionInfoModel positionInfoModel) {
    this.positionInfo = positionInfoModel;
  }

  public final Object getReportInfo() {
    return this.reportInfo;
  }

  public final void setReportInfo(Object object) {
    this.reportInfo = object;
  }
}
