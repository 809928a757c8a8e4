/*
 * Converts an entity into two link descriptions, with the native link first and the H5 link
 * second. The native entry pairs a fixed package name with deeplinkUrl and reports link type 2,
 * and its app name, API level and minimum version code are null.
 */
package com.hihonor.smartservice.biz.shopping.data.database.model

import com.hihonor.smartservice.utils.link.contract.ICommonLink
import com.hihonor.smartservice.utils.link.contract.sub.IH5Link
import com.hihonor.smartservice.utils.link.contract.sub.INativeLink

fun ShoppingItemsEntity.toCommonLindModel(): List<ICommonLink> {
    return mutableListOf<ICommonLink>().apply {
        add(
            object : INativeLink {
                override val packName: String? get() = "com.taobao.taobao"

                override val appName: String? get() = null

                override val deepLink: String? get() = deeplinkUrl

                override val androidApiLevel: String? get() = null

                override val minVersionCode: String? get() = null

                override val linkType: Int get() = 2
            }
        )
        // The second entry exposes h5Url as its link and reports link type 1.
        add(
            object : IH5Link {
                override val appName: String? get() = ""

                override val deepLink: String? get() = h5Url

                override val linkType: Int get() = 1
            }
        )
    }
}
