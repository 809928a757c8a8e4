/*
 * Decides whether a sub property may override a super property only by checking whether each is a
 * Java field. Two same-named fields are overridable, and a same-named field paired with a
 * non-field is incompatible. Every other pair, including any non-property descriptor, returns
 * UNKNOWN.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.JavaDescriptorUtilKt
import kotlin.reflect.jvm.internal.impl.name.FqName
import unnamed.ConflictChecker.CompatibilityResult
import unnamed.ConflictChecker.ConflictMode

class DescriptorOverridabilityChecker : ConflictChecker {
    override fun checkCompatibility(superDescriptor: CallableDescriptor, subDescriptor: CallableDescriptor, fqName: FqName): CompatibilityResult {
        return if (subDescriptor is PropertyDescriptor && superDescriptor is PropertyDescriptor) {
           if (subDescriptor.name != superDescriptor.name) {
               return CompatibilityResult.UNKNOWN
           } else if (JavaDescriptorUtilKt.isJavaField(subDescriptor) && JavaDescriptorUtilKt.isJavaField(superDescriptor)) {
               return CompatibilityResult.OVERRIDABLE;
           } else if (JavaDescriptorUtilKt.isJavaField(subDescriptor) || JavaDescriptorUtilKt.isJavaField(superDescriptor)) {
               return CompatibilityResult.INCOMPATIBLE;
           }  else {
               return CompatibilityResult.UNKNOWN;
           }
        }  else {
            CompatibilityResult.UNKNOWN
        }
    }

    override fun getConflictMode(): ConflictMode
        = ConflictMode.BOTH
}
