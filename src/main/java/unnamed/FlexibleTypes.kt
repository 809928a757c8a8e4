package unnamed

import kotlin.reflect.jvm.internal.impl.types.FlexibleType
import kotlin.reflect.jvm.internal.impl.types.KotlinType as TypeRef
import kotlin.reflect.jvm.internal.impl.types.SimpleType as SimpleTypeRef

val TypeRef.isFlexible: Boolean get() = this.unwrap() is FlexibleType

/**
 * Throws ClassCastException for a non-flexible type, so check isFlexible first.
 */
fun TypeRef.asFlexibleType(): FlexibleType = this.unwrap() as FlexibleType

/**
 * Any unwrapped type that is neither flexible nor simple throws.
 */
fun TypeRef.lowerIfFlexible(): SimpleTypeRef = when (val type = unwrap()) {
    is FlexibleType -> type.lowerBound
    is SimpleTypeRef -> type
    else -> throw AppRuntimeException()
}

fun TypeRef.upperIfFlexible(): SimpleTypeRef = when (val type = unwrap()) {
    is FlexibleType -> type.upperBound
    is SimpleTypeRef -> type
    else -> throw AppRuntimeException()
}
