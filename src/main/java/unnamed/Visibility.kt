/*
 * Wraps a compiler visibility kind. Publicity, comparison and toString delegate to the wrapped
 * kind, while subclasses supply the kind, a name, the access check and normalization.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptorWithVisibility
import kotlin.reflect.jvm.internal.impl.descriptors.Visibility as VisibilityKind
import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.ReceiverValue

abstract class Visibility {

    protected abstract val visibility : VisibilityKind

    protected abstract val name: String

    abstract fun isVisibleFrom(what: ReceiverValue, from: DeclarationDescriptorWithVisibility, target : Target2, checkSuper: Boolean): Boolean

    fun isPublic() = visibility.isPublicAPI()

    /**
     * Compares the wrapped kinds of this and the argument, passing the result through unchanged.
     */
    fun compareVisibility(visibility: Visibility): Int? = this.visibility.compareTo(visibility.visibility)

    final override fun toString() = visibility.toString()

    abstract fun normalize(): Visibility
}
