package unnamed

import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name

object SuspendClassIds {
    val suspendPackage: FqName = FqName("kotlin.suspend")

    /**
     * Identifier for the suspend class, placed under the parent taken from StandardNames.
     */
    val suspendClassId: ClassId = ClassId(
        StandardNames.BUILT_INS_PACKAGE_FQ_NAME,
        Name.identifier("suspend")
    )
}
