package com.hihonor.smartservice.biz.shopping.data.database.model

import com.hihonor.smartservice.utils.link.contract.ICommonLink
import com.hihonor.smartservice.utils.link.contract.sub.IH5Link
import com.hihonor.smartservice.utils.link.contract.sub.INativeLink

/**
 * Returns the native app link first and the H5 link second; callers that try links in list order
 * fall back to the web page.
 */
fun ShoppingItemsEntity.toCommonLindModel(): List<ICommonLink> {
    return mutableListOf<ICommonLink>().apply {
        add(
            object : INativeLink {
                override fun getPackName(): String? = "com.taobao.taobao"

                override fun getAppName(): String? = null

                override fun getDeepLink(): String? = deeplinkUrl

                override fun getAndroidApiLevel(): String? = null

                override fun getMinVersionCode(): String? = null

                // Link type 2 marks the native deep link and 1 the H5 link, matching the two
                // entries here.
                override fun getLinkType(): Int = 2
            }
        )
        add(
            object : IH5Link {
                override fun getAppName(): String? = ""

                override fun getDeepLink(): String? = h5Url

                override fun getLinkType(): Int = 1
            }
        )
    }
}
