/*
 * Shared UTF-8 charset, the decoding default in RequestBodyUtils.
 */
@file:JvmName("RequestBodyUtilsKt")

package com.hihonor.smartservice.utils

import java.nio.charset.Charset

val UTF8: Charset = Charset.forName("UTF-8")
