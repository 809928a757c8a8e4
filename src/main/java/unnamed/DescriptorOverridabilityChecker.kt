package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor as DataSourceFactory
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor as FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.JavaDescriptorUtilKt as DescriptorUtils
import kotlin.reflect.jvm.internal.impl.name.FqName
import unnamed.ConflictChecker.CompatibilityResult
import unnamed.ConflictChecker.ConflictMode

class DescriptorOverridabilityChecker : ConflictChecker {
    override fun checkCompatibility(superDescriptor: DataSourceFactory, subDescriptor: DataSourceFactory, fqName: FqName): CompatibilityResult {
        // Only a pair of function descriptors is judged here; any other pairing, or a pair with
        // different names, gives UNKNOWN so the decision is left to other checkers.
        return if (subDescriptor is FunctionDescriptor && superDescriptor is FunctionDescriptor) {
           if (subDescriptor.name != superDescriptor.name) {
               return CompatibilityResult.UNKNOWN
           } else if (DescriptorUtils.isJavaField(subDescriptor) && DescriptorUtils.isJavaField(superDescriptor)) {
               return CompatibilityResult.OVERRIDABLE;
           } else if (DescriptorUtils.isJavaField(subDescriptor) || DescriptorUtils.isJavaField(superDescriptor)) {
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
