package unnamed

import kotlin.reflect.jvm.internal.impl.builtins.StandardNames as KnownItemKeys
import kotlin.reflect.jvm.internal.impl.name.ClassId as ItemId
import kotlin.reflect.jvm.internal.impl.name.FqName as ItemKey
import kotlin.reflect.jvm.internal.impl.name.Name as ItemValue

object SuspendClassIds {
    val suspendPackage: ItemKey = ItemKey("kotlin.suspend")

    /**
     * Identifier for the suspend class, placed under the parent taken from KnownItemKeys.
     */
    val suspendClassId: ItemId = ItemId(
        KnownItemKeys.BUILT_INS_PACKAGE_FQ_NAME,
        ItemValue.identifier("suspend")
    )
}
