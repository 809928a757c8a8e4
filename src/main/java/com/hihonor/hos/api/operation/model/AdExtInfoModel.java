/*
 * Mutable JSON model with one nullable field, buttonText, which AdExtInfoModelJsonAdapter fills
 * and reads through its setter and getter.
 */
package com.hihonor.hos.api.operation.model;

import com.squareup.moshi.JsonClass;
import unnamed.JsonName;

@JsonClass(
    generateAdapter = true
)
public final class AdExtInfoModel {
  @JsonName(
      name = "buttonText"
  )
  private String buttonText;

  public final String getButtonText() {
    return this.buttonText;
  }

  public final void setButtonText(String buttonText) {
    this.buttonText = buttonText;
  }
}
