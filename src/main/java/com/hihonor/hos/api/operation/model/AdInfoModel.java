/*
 * Mutable holder for eleven string attributes of one ad, each nullable and null until it is set.
 * AdInfoModelJsonAdapter reads and writes it through the getters and setters. The adapter matches
 * the JsonName values, which equal the field names, against its options list, so a rename must be
 * made in both places.
 */
package com.hihonor.hos.api.operation.model;

import com.squareup.moshi.JsonClass;
import unnamed.JsonName;

@JsonClass(
    generateAdapter = true
)
public final class AdInfoModel {
  @JsonName(
      name = "adId"
  )
  private String adId;

  @JsonName(
      name = "adRequestId"
  )
  private String adRequestId;

  @JsonName(
      name = "adType"
  )
  private String adType;

  @JsonName(
      name = "adUnitId"
  )
  private String adUnitId;

  @JsonName(
      name = "adp"
  )
  private String adp;

  @JsonName(
      name = "channelInfo"
  )
  private String channelInfo;

  /**
   * Held as a plain string and not parsed here; whatever JSON it carries stays as text inside this
   * model.
   */
  @JsonName(
      name = "extraJson"
  )
  private String extraJson;

  @JsonName(
      name = "impId"
  )
  private String impId;

  @JsonName(
      name = "mediaId"
  )
  private String mediaId;

  @JsonName(
      name = "storeChannel"
  )
  private String storeChannel;

  @JsonName(
      name = "subChannel"
  )
  private String subChannel;

  /**
   * Getters return the stored reference with no defaulting, so callers must expect null for any
   * key missing from the input.
   */
  public final String getAdId() {
    return this.adId;
  }

  public final String getAdRequestId() {
    return this.adRequestId;
  }

  public final String getAdType() {
    return this.adType;
  }

  public final String getAdUnitId() {
    return this.adUnitId;
  }

  public final String getAdp() {
    return this.adp;
  }

  public final String getChannelInfo() {
    return this.channelInfo;
  }

  public final String getExtraJson() {
    return this.extraJson;
  }

  public final String getImpId() {
    return this.impId;
  }

  public final String getMediaId() {
    return this.mediaId;
  }

  public final String getStoreChannel() {
    return this.storeChannel;
  }

  public final String getSubChannel() {
    return this.subChannel;
  }

  /**
   * Setters store the value as given with no checks, so both empty strings and null are kept.
   */
  public final void setAdId(String adId) {
    this.adId = adId;
  }

  public final void setAdRequestId(String adRequestId) {
    this.adRequestId = adRequestId;
  }

  public final void setAdType(String adType) {
    this.adType = adType;
  }

  public final void setAdUnitId(String adUnitId) {
    this.adUnitId = adUnitId;
  }

  public final void setAdp(String adp) {
    this.adp = adp;
  }

  public final void setChannelInfo(String channelInfo) {
    this.channelInfo = channelInfo;
  }

  public final void setExtraJson(String extraJson) {
    this.extraJson = extraJson;
  }

  public final void setImpId(String impId) {
    this.impId = impId;
  }

  public final void setMediaId(String mediaId) {
    this.mediaId = mediaId;
  }

  public final void setStoreChannel(String storeChannel) {
    this.storeChannel = storeChannel;
  }

  public final void setSubChannel(String subChannel) {
    this.subChannel = subChannel;
  }
}
