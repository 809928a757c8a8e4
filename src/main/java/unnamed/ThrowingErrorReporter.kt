package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor as MemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor as FqName
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ErrorReporter

/**
 * Every report fails fast by throwing IllegalStateException, so callers never continue after an
 * incomplete hierarchy or visibility failure.
 */
object ThrowingErrorReporter : ErrorReporter {
    override fun reportIncompleteHierarchy(descriptor: FqName, unresolvedSuperClasses: List<String>) {
        throw IllegalStateException(
            "Incomplete hierarchy for class " + descriptor.getName() +
                    ", unresolved classes " + unresolvedSuperClasses
        )
    }

    override fun reportCannotInferVisibility(descriptor: MemberDescriptor) {
        throw IllegalStateException("Cannot infer visibility for $descriptor")
    }
}
