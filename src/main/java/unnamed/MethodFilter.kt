package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor as FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.deserialization.PlatformDependentDeclarationFilterKt as MethodFilterFlags

/**
 * Decides whether a function of a class is accepted.
 */
interface MethodFilter {
    /**
     * @param classDescriptor Descriptor of the class
     * @param functionDescriptor Descriptor of the function
     * @return True if the function is accepted
     */
    fun accept(classDescriptor: ClassDescriptor, functionDescriptor: FunctionDescriptor): Boolean

    object AcceptAll : MethodFilter {
        /**
         * Ignores both descriptors.
         */
        override fun accept(classDescriptor: ClassDescriptor, functionDescriptor: FunctionDescriptor): Boolean {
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
        override fun accept(classDescriptor: ClassDescriptor, functionDescriptor: FunctionDescriptor): Boolean {
            return !functionDescriptor.getAnnotations().hasAnnotation(MethodFilterFlags.getPLATFORM_DEPENDENT_ANNOTATION_FQ_NAME())
        }
    }
}
