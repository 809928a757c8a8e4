/*
 * Unwraps a KotlinType and gives a flexible type's lower or upper bound, passing a simple type
 * through unchanged; any other unwrapped kind throws AppRuntimeException.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.types.FlexibleType
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.SimpleType

val KotlinType.isFlexible: Boolean get() = this.unwrap() is FlexibleType

/**
 * Unchecked cast, so a non-flexible type throws ClassCastException here.
 */
fun KotlinType.asFlexibleType(): FlexibleType = this.unwrap() as FlexibleType

fun KotlinType.lowerIfFlexible(): SimpleType = when (val type = unwrap()) {
    is FlexibleType -> type.lowerBound
    is SimpleType -> type
    else -> throw AppRuntimeException()
}

fun KotlinType.upperIfFlexible(): SimpleType = when (val type = unwrap()) {
    is FlexibleType -> type.upperBound
    is SimpleType -> type
    else -> throw AppRuntimeException()
}
