/*
 * Turns the taobao buzzword list into ShoppingItemsEntity rows ranked from 1 by list position.
 * When an extraLink exists, it appends one row named "title" at rank Int.MAX_VALUE, which
 * ShoppingModel.titleIem finds by that name. Only the first exposure and click URL of each
 * buzzword is kept.
 */
package com.hihonor.smartservice.biz.shopping.domain.model

import com.hihonor.smartservice.biz.shopping.data.database.model.ShoppingItemsEntity

/**
 * taobao 数据对象转换成数据库实体类列表
 */
fun TaoBaoDataModel.toShoppingItemsEntity(): List<ShoppingItemsEntity> {
    // With no aggBizBody the result is empty; past this line aggBizBody is known to be non-null.
    this.aggBizBody ?: return emptyList()
    val list = mutableListOf<ShoppingItemsEntity>()
    // Rank comes from the position in the source list, and skipped null entries still use up a
    // position. Example: [a, null, b] gives a rank 1 and b rank 3. exposureUrl and clickUrl fall
    // back to "" when their list is null or empty.
    this.aggBizBody.taobaoBuzzwordBiz?.buzzwords?.forEachIndexed { index, buzzWordItem ->
        buzzWordItem ?: return@forEachIndexed
        list.add(
            ShoppingItemsEntity(
                name = buzzWordItem.name,
                rank = index + 1,
                tag = buzzWordItem.tag,
                tagUrl = buzzWordItem.tagUrl,
                h5Url = buzzWordItem.h5Url,
                deeplinkUrl = buzzWordItem.deepLinkUrl,
                exposureUrl = buzzWordItem.exposureUrl?.firstOrNull() ?: "",
                clickUrl = buzzWordItem.clickUrl?.firstOrNull() ?: ""
            )
        )
    }
    // Added only when extraLink is non-null. Its exposureUrl is the one on taobaoBuzzwordBiz
    // itself, not on any buzzword.
    this.aggBizBody.taobaoBuzzwordBiz?.extraLink?.let { extraLink ->
        list.add(
            ShoppingItemsEntity(
                name = "title",
                rank = Int.MAX_VALUE,
                tag = "",
                tagUrl = "",
                h5Url = extraLink.taobaoh5Url,
                deeplinkUrl = extraLink.taobaoDeeplinkUrl,
                exposureUrl = aggBizBody.taobaoBuzzwordBiz.exposureUrl,
                selfDeeplinkUrl = extraLink.selfDeeplinkUrl
            )
        )
    }
    // Buzzword rows come first in source order, and the title row, if present, comes last.
    return list
}
