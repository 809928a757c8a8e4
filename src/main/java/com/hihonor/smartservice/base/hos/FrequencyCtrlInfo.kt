/*
 * Holds one frequency control entry made of two optional strings. Moshi reads and writes it by
 * JSON key, and Android passes it across a Parcel through the CREATOR factory.
 */
package com.hihonor.smartservice.base.hos

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Description: frequencyCtrlInfoList's param
 */
@JsonClass(generateAdapter = true)
data class FrequencyCtrlInfo(
    @field:Json(name = "frequencyCtrlId")
    val frequencyCtrlId: String? = null,
    @field:Json(name = "frequencyCtrlFlag")
    val frequencyCtrlFlag: String? = null
) : Parcelable {
  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<FrequencyCtrlInfo> = FrequencyCtrlInfoCreator()
  }

  class FrequencyCtrlInfoCreator : Parcelable.Creator<FrequencyCtrlInfo> {
    override fun createFromParcel(parcel: Parcel): FrequencyCtrlInfo {
      // Reads the two strings in the same order that writeToParcel writes them, id first and then
      // flag; changing one order without the other swaps the fields.
      return FrequencyCtrlInfo(parcel.readString(), parcel.readString())
    }

    override fun newArray(size: Int): Array<FrequencyCtrlInfo?> {
      return arrayOfNulls(size)
    }
  }
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(frequencyCtrlId)
    out.writeString(frequencyCtrlFlag)
  }

}
