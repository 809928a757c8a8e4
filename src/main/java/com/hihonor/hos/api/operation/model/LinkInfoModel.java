/*
 * Wraps a single nullable list of LinkMsgModel entries under the JSON key linkList, converted by
 * LinkInfoModelJsonAdapter.
 */
package com.hihonor.hos.api.operation.model;

import java.util.List;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class LinkInfoModel {

  @Json(name = "linkList")
  private List<LinkMsgModel> linkList;

  public final List<LinkMsgModel> getLinkList() {
    return this.linkList;
  }

  public final void setLinkList(List<LinkMsgModel> list) {
    this.linkList = list;
  }
}
