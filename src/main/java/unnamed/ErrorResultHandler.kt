/*
 * Supplies deprecation info for a declaration descriptor that always reports the ERROR level.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.deprecation.DeprecationLevelValue
import kotlin.reflect.jvm.internal.impl.resolve.deprecation.DescriptorBasedDeprecationInfo

class ErrorResultHandler(val target: DeclarationDescriptor) : DescriptorBasedDeprecationInfo() {
    /**
     * The level is fixed and does not depend on the target.
     */
    override fun getDeprecationLevel(): DeprecationLevelValue
        = DeprecationLevelValue.ERROR
}
