package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor as Target2
import kotlin.reflect.jvm.internal.impl.resolve.deprecation.DeprecationLevelValue as Severity
import kotlin.reflect.jvm.internal.impl.resolve.deprecation.DescriptorBasedDeprecationInfo as ResultBase

class ErrorResultHandler(val target: Target2) : ResultBase() {
    /**
     * This result always reports ERROR severity, regardless of its target.
     */
    override fun getDeprecationLevel(): Severity
        = Severity.ERROR
}
