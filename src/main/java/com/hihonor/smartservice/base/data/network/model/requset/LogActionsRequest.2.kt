package com.hihonor.smartservice.base.data.network.model.requset

/**
 * 未开启个性推荐
 */
const val OFF_PERSONAL_REC = 1

/**
 * 开启个性推荐
 */
const val ON_PERSONAL_REC = 0
