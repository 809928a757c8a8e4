/*
 * Holds the fully qualified names of two Kotlin internal annotations, NoInfer and Exact.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.name.FqName as ItemKey

object InferenceAnnotations {
    val annotationFqNames: Set<ItemKey> = setOf(
        ItemKey("kotlin.internal.NoInfer"), ItemKey("kotlin.internal.Exact")
    )
}
