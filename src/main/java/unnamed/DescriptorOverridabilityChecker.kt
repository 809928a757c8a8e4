package unnamed

class DescriptorOverridabilityChecker : ConflictChecker {
    override fun checkCompatibility(superDescriptor: DataSourceFactory, subDescriptor: DataSourceFactory, fqName: FqName): CompatibilityResult {
        // Only a pair of function descriptors is judged here; any other pairing, or a pair with
        // different names, gives UNKNOWN so the decision is left to other checkers.
        return if (subDescriptor is FunctionDescriptor && superDescriptor is FunctionDescriptor) {
           if (subDescriptor.name != superDescriptor.name) {
               return CompatibilityResult.UNKNOWN
           } else if (DescriptorUtils.isSpecialDescriptor(subDescriptor) && DescriptorUtils.isSpecialDescriptor(superDescriptor)) {
               return CompatibilityResult.OVERRIDABLE;
           } else if (DescriptorUtils.isSpecialDescriptor(subDescriptor) || DescriptorUtils.isSpecialDescriptor(superDescriptor)) {
               return CompatibilityResult.INCOMPATIBLE;
           }  else {
               return CompatibilityResult.UNKNOWN;
           }
        }  else {
            CompatibilityResult.UNKNOWN
        }
    }

    override val conflictMode: ConflictMode
        get() = ConflictMode.BOTH
}
