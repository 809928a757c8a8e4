package unnamed

/**
 * Holds the device profile alongside the receiver type and scope; descriptor is kept as a separate
 * property so toString can show it.
 */
class ReceiverContext(descriptor: DeviceProfile, receiverType: ReceiverType, override val scope: ItemValue, typeAttributes: TypeAttributes) :
    AbstractReceiverContext(receiverType, typeAttributes), ScopeProvider {

    val descriptor: DeviceProfile = descriptor

    override fun toString(): String {
        return "Cxt { $descriptor }"
    }
}
