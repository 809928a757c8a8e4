package com.hihonor.hos.utils

import unnamed.MoshiHolder

/**
 * Serialises a value with the SDK's Moshi: maps, lists and the models with generated adapters.
 */
fun toJson(value: Any?): String = MoshiHolder.moshi.adapter(Any::class.java).toJson(value)

/**
 * Without JvmName this and the top-level toJson would both compile to a static toJson(Object) and
 * clash.
 */
@JvmName("toJsonOf")
fun Any?.toJson(): String = toJson(this)
