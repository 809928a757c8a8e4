/*
 * Handles Kotlin reflection deserialization problems by throwing IllegalStateException instead of
 * recording them. An incomplete class hierarchy or a member visibility that cannot be inferred
 * therefore aborts the lookup that hit it.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ErrorReporter

object ThrowingErrorReporter : ErrorReporter {
    /**
     * The message names the class and lists the superclass names that could not be resolved.
     */
    override fun reportIncompleteHierarchy(descriptor: ClassDescriptor, unresolvedSuperClasses: List<String>) {
        throw IllegalStateException(
            "Incomplete hierarchy for class " + descriptor.getName() +
                    ", unresolved classes " + unresolvedSuperClasses
        )
    }

    override fun reportCannotInferVisibility(descriptor: CallableMemberDescriptor) {
        throw IllegalStateException("Cannot infer visibility for $descriptor")
    }
}
