/*
 * Converts a Boolean to the agreement state Int: true gives 1, false gives 0.
 */
@file:JvmName("AgreementUtilsKt")

package com.hihonor.smartservice.utils.agreement

fun Boolean.toAgreementState(): Int = if (this) 1 else 0
