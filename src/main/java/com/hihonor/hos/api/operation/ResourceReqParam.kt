/*
 * Holds the options for a resource request. They are set through the nested Builder and read
 * through getters that look at the builder each time. Because the constructor is private,
 * instances come only from Builder.build(). The builder is kept by reference, not copied, so a
 * setter called after build() still changes what an existing object returns. The two
 * personalization flags are exposed only through switches, as SwitchData entries.
 */
package com.hihonor.hos.api.operation

import android.os.Bundle
import com.hihonor.hos.api.global.HosConst
import com.hihonor.hos.api.operation.model.SwitchData
import com.hihonor.hos.utils.HosLog

class ResourceReqParam private constructor(private val builder: Builder) {
    companion object {
        const val TAG = "ResourceReqParam"
    }

    val cityCode get() = builder.cityCode

    val appFeatureCode get() = builder.featureCode

    val extraData get() = builder.extra

    val isRequestLocation get() = builder.isRequestLocation

    /**
     * Builds a new list on every read, always with two entries in fixed order: "personalized" from
     * isReqPersonalizedAd, then "recommend_service_v2" from isReqPersonalizedRecommend. Each flag
     * maps to the ON or OFF state of HosConst.Switch. With both flags left false, both entries
     * carry the OFF state, and the log line reports a size of 2.
     */
    val switches: List<SwitchData> get() {
        val switchData = ArrayList<SwitchData>()
        val reqPersonalizedAd = if (builder.isReqPersonalizedAd)
            HosConst.Switch.ON.getState() else HosConst.Switch.OFF.getState()
        switchData.add(SwitchData("personalized", reqPersonalizedAd))
        val reqPersonalizedRecommend = if (builder.isReqPersonalizedRecommend)
            HosConst.Switch.ON.getState() else HosConst.Switch.OFF.getState()
        switchData.add(SwitchData("recommend_service_v2", reqPersonalizedRecommend))
        HosLog.logInfo("$TAG->getSwitches:%s", switchData.size)
        return switchData
    }

    class Builder {
        /**
         * Unset cityCode reads as an empty string, not null, while featureCode and extra stay null
         * and all three flags stay false.
         */
        internal var cityCode: String = ""
        internal var featureCode: String? = null
        internal var extra: Bundle? = null
        internal var isRequestLocation = false
        internal var isReqPersonalizedAd = false
        internal var isReqPersonalizedRecommend = false

        fun setCityCode(cityCode: String): Builder {
            this.cityCode = cityCode
            return this
        }

        fun setRequestLocation(isRequestLocation: Boolean): Builder {
            this.isRequestLocation = isRequestLocation
            return this
        }

        fun setFeatureCode(featureCode: String?): Builder {
            this.featureCode = featureCode
            return this
        }

        fun setExtraData(extra: Bundle?): Builder {
            this.extra = extra
            return this
        }

        /**
         * 是否请求个性化内容 true:个性化；false:非个性化
         */
        fun setPersonalizedAd(isReqPersonalizedAd: Boolean): Builder {
            // This flag sets only the state of the "personalized" entry in switches.
            this.isReqPersonalizedAd = isReqPersonalizedAd
            return this
        }

        fun setPersonalizedRecommend(isReqPersonalizedRecommend: Boolean): Builder {
            // This flag sets only the state of the "recommend_service_v2" entry in switches.
            this.isReqPersonalizedRecommend = isReqPersonalizedRecommend
            return this
        }

        fun build() = ResourceReqParam(this)
    }
}
