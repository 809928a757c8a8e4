/*
 * Value object carrying one string code for an exposure-failure report, serialized by Moshi under
 * the key "code". The constructor rejects null, so code is always non-null and hashCode can call
 * it directly; equality and hashing depend on code alone.
 */
package com.hihonor.hos.core.operation.model.report;

import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class ExposeFailHaReport {
  @Json(name = "code")
  public final String code;

  public ExposeFailHaReport(String code) {
    Intrinsics.checkNotNullParameter(code, "code");
    this.code = code;
  }

  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof ExposeFailHaReport)) {
      return false;
    }
    return Intrinsics.areEqual(this.code,((ExposeFailHaReport) obj).code);
  }

  public final int hashCode() {
    return this.code.hashCode();
  }

  public final String toString() {
    StringBuilder builder = new StringBuilder("ExposeFailHaReport(code=");
    builder.append(this.code);
    builder.append(')');
    return builder.toString();
  }

}
