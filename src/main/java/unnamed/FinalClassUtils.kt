package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor as ClassDeclaration
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind as DeclarationKind
import kotlin.reflect.jvm.internal.impl.descriptors.Modality as DeclarationModality

/**
 * Uses identity comparison: true only for FINAL modality when the kind is not ENUM_CLASS.
 */
fun ClassDeclaration.isFinalNonEnumClass(): Boolean {
    return modality === DeclarationModality.FINAL && kind !== DeclarationKind.ENUM_CLASS
}
