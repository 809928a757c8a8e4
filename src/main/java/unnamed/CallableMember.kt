package unnamed

import kotlin.reflect.KAnnotatedElement as Declaration
import kotlin.reflect.KParameter as Parameter
import kotlin.reflect.KType as KotlinType

interface CallableMember<out R : Any?> : Declaration {
    val name: String
    val parameters: List<Parameter>
    val returnType: KotlinType
    val isSuspend: Boolean
    /**
     * call takes positional arguments, while callBy takes them keyed by Parameter.
     */
    fun call(vararg args: Any?): R
    fun callBy(args: Map<Parameter, Any?>): R
}
