/*
 * Zero-argument function that asks the callable to resolve its Java member, which may be null,
 * each time it is invoked.
 */
package unnamed

import java.lang.reflect.Member
import kotlin.jvm.internal.Lambda

class JavaMemberSupplier(private val callable: JvmCallable<Any?, Any?, Any?>) : Lambda<Member?>(0), Function0<Member?> {
    override fun invoke(): Member? = callable.resolveMember()
}
