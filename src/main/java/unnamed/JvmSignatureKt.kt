/*
 * Builds a JVM method signature string by joining a class descriptor's internal JVM name with the
 * given method descriptor through the receiver's signature function.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.load.kotlin.SignatureBuildingComponents
import kotlin.reflect.jvm.internal.impl.load.kotlin.MethodSignatureMappingKt

fun SignatureBuildingComponents.toJvmSignature(classDescriptor: ClassDescriptor, jvmDescriptor: String): String {
    val jvmName = MethodSignatureMappingKt.getInternalName(classDescriptor)
    return signature(jvmName, jvmDescriptor)
}
