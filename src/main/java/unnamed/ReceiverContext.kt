/*
 * Wraps a class descriptor as an implicit context receiver of the given Kotlin type. It reports
 * the supplied name as its custom label and shows the descriptor in toString.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.AbstractReceiverValue
import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.ImplicitContextReceiver
import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.ReceiverValue
import kotlin.reflect.jvm.internal.impl.types.KotlinType

class ReceiverContext(descriptor: ClassDescriptor, receiverType: KotlinType, private val scope: Name, typeAttributes: ReceiverValue) :
    AbstractReceiverValue(receiverType, typeAttributes), ImplicitContextReceiver {

    val descriptor: ClassDescriptor = descriptor
    /**
     * Returns the name given to the constructor, unchanged, as the receiver's label.
     */
    override fun getCustomLabelName(): Name = scope

    override fun toString(): String {
        return "Cxt { $descriptor }"
    }
}
