/*
 * True only for a class descriptor whose modality is FINAL and whose kind is not ENUM_CLASS.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind
import kotlin.reflect.jvm.internal.impl.descriptors.Modality

fun ClassDescriptor.isFinalNonEnumClass(): Boolean {
    return modality === Modality.FINAL && kind !== ClassKind.ENUM_CLASS
}
