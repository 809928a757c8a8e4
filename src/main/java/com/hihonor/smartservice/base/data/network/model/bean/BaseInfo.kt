/*
 * Holds nine nullable strings that identify and label a resource. Moshi fills them from JSON using
 * the field names, and the object passes between Android components as a Parcelable. writeToParcel
 * and Creator.createFromParcel must keep the same field order. CREATOR exposes the Creator under
 * the static name that Android parcel reading looks for.
 */
package com.hihonor.smartservice.base.data.network.model.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * BaseInfo
 *
 * @property resourceType 资源类型
 * @property relativeId 相关资源id
 * @property sourceType 数据来源
 * @property bannerUid 卡片唯一码
 * @property serviceUid 服务唯一码
 * @property cardUid 卡片唯一码
 * @property cpId 服务ID
 * @property cpName 服务名称
 */
@JsonClass(generateAdapter = true)
data class BaseInfo(
    /**
     * 资源类型
     */
    @field:Json(name = "resourceType")
    val resourceType: String? = null,
    /**
     * 相关资源id
     */
    @field:Json(name = "relativeId")
    val relativeId: String? = null,
    /**
     * 数据来源
     */
    @field:Json(name = "sourceType")
    val sourceType: String? = null,
    /**
     * 卡片唯一码
     */
    @field:Json(name = "bannerUid")
    val bannerUid: String? = null,
    /**
     * 服务唯一码
     */
    @field:Json(name = "serviceUid")
    val serviceUid: String? = null,
    /**
     * 卡片唯一码
     */
    @field:Json(name = "cardUid")
    val cardUid: String? = null,
    /**
     * 服务ID
     */
    @field:Json(name = "cpId")
    val cpId: String? = null,
    /**
     * 服务名称
     */
    @field:Json(name = "cpName")
    val cpName: String? = null,
    @field:Json(name = "uniqueId")
    val uniqueId: String? = null,
) : Parcelable {

    /**
     * Writes the nine strings in declaration order, and createFromParcel reads them back by
     * position only. Any field that is added, removed or reordered must change in both places. A
     * null string is written and read back as null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(resourceType)
            writeString(relativeId)
            writeString(sourceType)
            writeString(bannerUid)
            writeString(serviceUid)
            writeString(cardUid)
            writeString(cpId)
            writeString(cpName)
            writeString(uniqueId)
        }
    }

    /**
     * 0 means the parcel holds no file descriptors, which fits a type made only of strings.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BaseInfo> = Creator()
    }

    class Creator : Parcelable.Creator<BaseInfo> {
        /**
         * Kotlin evaluates named arguments in the order written, so each readString takes the next
         * string that writeToParcel wrote, with uniqueId last.
         */
        override fun createFromParcel(parcel: Parcel): BaseInfo = BaseInfo(
            resourceType = parcel.readString(),
            relativeId = parcel.readString(),
            sourceType = parcel.readString(),
            bannerUid = parcel.readString(),
            serviceUid = parcel.readString(),
            cardUid = parcel.readString(),
            cpId = parcel.readString(),
            cpName = parcel.readString(),
            uniqueId = parcel.readString()
        )

        /**
         * Returns an array of nulls of the requested size for the platform to fill.
         */
        override fun newArray(size: Int): Array<BaseInfo?> = arrayOfNulls(size)
    }
}
