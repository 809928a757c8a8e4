/*
 * Carries the track details, source type, position and link data for one game item so they can
 * cross Android component boundaries in a Parcel, and builds tracking records from them. The
 * Parcel constructor reads fields in exactly the order writeToParcel writes them. Each nullable
 * Int travels as a 1/0 presence flag, followed by the value when the flag is 1. When sourceType is
 * 1, dataInfo is lazily turned into an OperationResource whose unique id goes into buildEventData.
 */
package com.hihonor.smartservice.biz.game.presentation.ui.model

import android.os.Parcel
import android.os.Parcelable
import com.hihonor.hos.api.global.HosGlobal
import com.hihonor.hos.api.operation.OperationResource
import com.hihonor.smartservice.biz.track.model.HaMapData
import com.hihonor.smartservice.biz.track.model.HosEventData

data class JumpInfo(
    val trackInfo: TrackInfo,
    val dataInfo: String?,
    val sourceType: Int?,
    val position: Int?,
    val curIndex: Int?,
    val setSize: Int?,
    val linkListString: String,
    val relativeId: String,
    val channelInfo: String,
    val extraJson: String
) : Parcelable {

    /**
     * Built on first access and then cached. It is null unless sourceType is 1 and dataInfo is
     * non-null. Because it is declared in the body, it is not parceled and not part of the data
     * class equals or hashCode, so it is rebuilt from dataInfo after unparceling.
     */
    val operationResource: OperationResource? by lazy {
        if (sourceType == 1) {
            dataInfo?.let {
                HosGlobal.createOperationResource(it)
            }
        } else {
            null
        }
    }

    /**
     * Gives callers a non-null id, falling back to an empty string when trackInfo has none.
     */
    val trackId: String
        get() = trackInfo.trackId ?: ""

    /**
     * The !! on trackInfo and the four trailing strings throws if the parcel held null there. For
     * each nullable Int, a flag of 0 means null and nothing more is read. For example, sourceType
     * 1 was written as 1,1 and reads back as 1.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable<TrackInfo>(JumpInfo::class.java.classLoader)!!,
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(trackInfo, flags)
        parcel.writeString(dataInfo)
        // A null value writes only the 0 flag, so the reader consumes one int instead of two.
        sourceType?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        position?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        curIndex?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        setSize?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(linkListString)
        parcel.writeString(relativeId)
        parcel.writeString(channelInfo)
        parcel.writeString(extraJson)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * 构建埋点事件数据。
     */
    fun buildEventData(trackId: String): HosEventData {
        // The parameter trackId and this.trackId differ: the first comes from the caller and the
        // third from trackInfo. The source flag is "1" only when sourceType is exactly 1.
        return HosEventData(
            trackId,
            "103915",
            this.trackId,
            if (sourceType == 1) "1" else "0",
            operationResource?.baseInfo?.uniqueId ?: "" // 唯一id,无则填空字符串
        )
    }
    fun buildMapData(trackId: String): HaMapData{
        return HaMapData(trackId, "103915")
    }
    /**
     * Android looks up the static CREATOR field that this named companion produces.
     */
    companion object CREATOR : Parcelable.Creator<JumpInfo> {
        override fun createFromParcel(parcel: Parcel): JumpInfo {
            return JumpInfo(parcel)
        }

        override fun newArray(size: Int): Array<JumpInfo?> {
            return arrayOfNulls(size)
        }
    }
}
