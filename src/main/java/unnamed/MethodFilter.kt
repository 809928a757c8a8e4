package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.deserialization.PlatformDependentDeclarationFilterKt

/**
 * Decides whether a function of a class is accepted.
 */
interface MethodFilter {
    /**
     * @param classDescriptor Descriptor of the class
     * @param functionDescriptor Descriptor of the function
     * @return True if the function is accepted
     */
    fun accept(classDescriptor: ClassDescriptor, functionDescriptor: SimpleFunctionDescriptor): Boolean

    object AcceptAll : MethodFilter {
        /**
         * Ignores both descriptors.
         */
        override fun accept(classDescriptor: ClassDescriptor, functionDescriptor: SimpleFunctionDescriptor): Boolean {
            return true
        }
    }

    /**
     * Rejects functions whose flags contain the excluded flag
     */
    object ExcludeByFlag : MethodFilter {
        /**
         * classDescriptor is not used. The excluded flag is read again on every call.
         */
        override fun accept(classDescriptor: ClassDescriptor, functionDescriptor: SimpleFunctionDescriptor): Boolean {
            return !functionDescriptor.getAnnotations().hasAnnotation(PlatformDependentDeclarationFilterKt.getPLATFORM_DEPENDENT_ANNOTATION_FQ_NAME())
        }
    }
}
