/*
 * Declares a pluggable check that reports a conflict mode and classifies how two callable
 * descriptors relate within a named unit, returning one of four compatibility results.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor;
import kotlin.reflect.jvm.internal.impl.name.FqName;

public interface ConflictChecker {
    public enum ConflictMode {
        CONFLICTS_ONLY,
        SUCCESS_ONLY,
        BOTH
    }

    /**
     * Result status for compatibility check
     */
    public enum CompatibilityResult {
        OVERRIDABLE,

        CONFLICT,


        INCOMPATIBLE,

        UNKNOWN

    }

    ConflictMode getConflictMode();

    /**
     * Checks if two factories are compatible
     */
    CompatibilityResult checkCompatibility(CallableDescriptor p1, CallableDescriptor p2, FqName unit);
}
