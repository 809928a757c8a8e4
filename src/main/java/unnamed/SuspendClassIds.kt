package unnamed

object SuspendClassIds {
    val suspendPackage: ItemKey = ItemKey("kotlin.suspend")

    /**
     * Identifier for the suspend class, placed under the parent taken from KnownItemKeys.
     */
    val suspendClassId: ItemId = ItemId(
        KnownItemKeys.suspendParent,
        ItemValue.identifier("suspend")
    )
}
