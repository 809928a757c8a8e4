package com.hihonor.smartservice.base.data.network.model.bean.space

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Data class for the report fields of a space; displayExpirationTime defaults to -1 when not
 * passed, while null is kept distinct from that default.
 */
@JsonClass(generateAdapter = true)
data class ReportInfo(
    @field:Json(name = "launchId") val launchId: String? = null,
    @field:Json(name = "requestId") val requestId: String? = null,
    @field:Json(name = "displayExpirationTime") var displayExpirationTime: Long? = -1,
) : Parcelable {

    /**
     * 从包含已被整理的封送处理数据的 Parcel 中创建 ReportInfo。
     */
    private constructor(parcel: Parcel) : this(
        launchId = parcel.readString(),
        requestId = parcel.readString(),
        displayExpirationTime = if (parcel.readInt() == 0) {
            // A 0 flag means the writer had a null displayExpirationTime, so null is restored
            // rather than the -1 default.
            null
        } else {
            parcel.readLong()
        }
    )

    /**
     * 描述封送此类型 Parcelable 实例时所涉及的特殊对象类型。
     * @return 描述内容的位掩码集。
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * 扁平化此对象至指定 Parcel。
     * @param out 要被封送的 Parcel。
     * @param flags 附加标志。
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Fields are written in the order the private Parcel constructor reads them; changing one
        // side without the other misaligns every later read.
        out.writeString(launchId)
        out.writeString(requestId)
        // An int flag precedes the Long so null survives the round trip: 0 for null, 1 followed by
        // the value.
        if (displayExpirationTime == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(displayExpirationTime!!)
        }
    }

    /**
     * 伴生对象
     */
    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Parcelable machinery
         * looks for it.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<ReportInfo> {
            /**
             * 从指定 Parcel 创建 ReportInfo。
             * @param parcel 包含模型数据的 Parcel。
             * @return ReportInfo。
             */
            override fun createFromParcel(parcel: Parcel): ReportInfo {
                return ReportInfo(parcel)
            }

            /**
             * 创建新的 ReportInfo 数组。
             * @param size 数组长度。
             * @return 新的 ReportInfo 数组。
             */
            override fun newArray(size: Int): Array<ReportInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

}
