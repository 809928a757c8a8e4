/*
 * A star projection that reports itself as an out projection whose type is the built-ins' nullable
 * Any.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.TypeProjectionBase
import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner

class StarProjectionImpl(kotlinBuiltIns: KotlinBuiltIns) : TypeProjectionBase() {

    override fun isStarProjection(): Boolean
        = true

    override fun getProjectionKind(): Variance
        = Variance.OUT_VARIANCE

    /**
     * Read once from the built-ins at construction.
     */
    private val type: KotlinType = kotlinBuiltIns.nullableAnyType
    override fun getType(): KotlinType = type

    /**
     * Refinement returns the same instance and leaves the type unrefined.
     */
    override fun refine(kotlinTypeRefiner: KotlinTypeRefiner): TypeProjection = this

}
