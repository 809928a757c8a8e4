package unnamed

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Member
import java.lang.reflect.Type

/**
 * A callable associated with a reflection [Member] that can be invoked with an array of arguments.
 *
 * @param M The type of the reflection [Member] object.
 */
interface MemberCallable<out M : Member> {
    // 返回类型
    val returnType: Type

    // 参数类型列表
    val parameterTypes: List<Type>

    // 关联的反射成员对象（如 Method, Constructor）
    val member: M

    // 调用这个成员，args是其参数值
    @Throws(IllegalAccessException::class, InstantiationException::class, InvocationTargetException::class)
    fun call(args: Array<Any?>): Any?

    object CallableArguments {

        /**
         * Checks if the given array of arguments matches the expected argument count.
         *
         * @param args The arguments to be checked.
         * @throws IllegalArgumentException if the counts differ.
         */
        fun <M : Member> checkArgumentCount(callable: MemberCallable<M>, args: Array<Any?>) {
            // The count must match exactly, with no defaults or varargs padding. For example,
            // arity 2 with three arguments throws IllegalArgumentException, and the message
            // reports both counts.
            require(callable.arity == args.size) {
                "Callable expects ${callable.arity} arguments, but ${args.size} were provided."
            }
        }
    }
}
