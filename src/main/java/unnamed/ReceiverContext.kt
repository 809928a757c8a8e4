package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor as DeviceProfile
import kotlin.reflect.jvm.internal.impl.name.Name as ItemValue
import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.AbstractReceiverValue as AbstractReceiverContext
import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.ImplicitContextReceiver as ScopeProvider
import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.ReceiverValue as TypeAttributes
import kotlin.reflect.jvm.internal.impl.types.KotlinType as ReceiverType

/**
 * Holds the device profile alongside the receiver type and scope; descriptor is kept as a separate
 * property so toString can show it.
 */
class ReceiverContext(descriptor: DeviceProfile, receiverType: ReceiverType, private val scope: ItemValue, typeAttributes: TypeAttributes) :
    AbstractReceiverContext(receiverType, typeAttributes), ScopeProvider {

    val descriptor: DeviceProfile = descriptor
    override fun getCustomLabelName(): ItemValue = scope

    override fun toString(): String {
        return "Cxt { $descriptor }"
    }
}
