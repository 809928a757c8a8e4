package com.hihonor.smartservice.base.data.network.model.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.JsonClass
import unnamed.JsonName

/**
 * 运营广告数据
 */
@Keep
@Parcelize
@JsonClass(generateAdapter = true)
 data class BusinessAdInfo(
     /**
      *广告位id
      */
     @JsonName(name ="adId")
     val  adId:String? = null,
     /**
      * 广告请求id
      */
     @JsonName(name = "adRequestId")
     val  adRequestId:String? = null,
     /**
      * 广告曝光id
      */
     @JsonName(name = "impId")
     val impId:String? = null,
     /**
      * 广告数据提供方
      */
     @JsonName(name = "adp")
     val adp:String? = null,
     /**
      *  广告单元id
      */
     @JsonName(name ="adUnitId")
     val  adUnitId:String? = null
) : Parcelable{
}
