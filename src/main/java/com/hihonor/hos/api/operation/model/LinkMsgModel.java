/*
 * Describes one link entry: an Integer linkType plus five optional parameter objects (app package,
 * H5, native, quick app and SDK), each stored as-is behind a getter and setter. All six fields
 * start null, and LinkMsgModelJsonAdapter fills only those whose keys appear in the input, so an
 * entry may carry any mix of them.
 */
package com.hihonor.hos.api.operation.model;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class LinkMsgModel {

  @Json(name = "appPkgParam")
  private AppPkgParamLinkModel appPkgParam;

  @Json(name = "h5Param")
  private H5ParamLinkModel h5Param;

  /**
   * Boxed Integer rather than int, so a missing or JSON-null linkType stays null instead of
   * becoming 0.
   */
  @Json(name = "linkType")
  private Integer linkType;

  @Json(name = "nativeParam")
  private NativeParamLinkModel nativeParam;

  @Json(name = "quickAppParam")
  private QuickAppParamLinkModel quickAppParam;

  @Json(name = "sdkParam")
  private SdkParamLinkModel sdkParam;

  public final AppPkgParamLinkModel getAppPkgParam() {
    return this.appPkgParam;
  }

  public final void setAppPkgParam(AppPkgParamLinkModel appPkgParamLinkModel) {
    this.appPkgParam = appPkgParamLinkModel;
  }

  public final H5ParamLinkModel getH5Param() {
    return this.h5Param;
  }

  public final void setH5Param(H5ParamLinkModel h5ParamLinkModel) {
    this.h5Param = h5ParamLinkModel;
  }

  public final Integer getLinkType() {
    return this.linkType;
  }

  public final void setLinkType(Integer num) {
    this.linkType = num;
  }

  public final NativeParamLinkModel getNativeParam() {
    return this.nativeParam;
  }

  public final void setNativeParam(NativeParamLinkModel nativeParamLinkModel) {
    this.nativeParam = nativeParamLinkModel;
  }

  public final QuickAppParamLinkModel getQuickAppParam() {
    return this.quickAppParam;
  }

  public final void setQuickAppParam(QuickAppParamLinkModel quickAppParamLinkModel) {
    this.quickAppParam = quickAppParamLinkModel;
  }

  public final SdkParamLinkModel getSdkParam() {
    return this.sdkParam;
  }

  public final void setSdkParam(SdkParamLinkModel sdkParamLinkModel) {
    this.sdkParam = sdkParamLinkModel;
  }
}
