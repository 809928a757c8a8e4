package unnamed

import kotlin.reflect.KAnnotatedElement
import kotlin.reflect.KParameter
import kotlin.reflect.KType

interface CallableMember<out R : Any?> : KAnnotatedElement {
    val name: String
    val parameters: List<KParameter>
    val returnType: KType
    val isSuspend: Boolean
    /**
     * call takes positional arguments, while callBy takes them keyed by KParameter.
     */
    fun call(vararg args: Any?): R
    fun callBy(args: Map<KParameter, Any?>): R
}
