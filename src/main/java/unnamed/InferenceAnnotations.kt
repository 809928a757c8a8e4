package unnamed

object InferenceAnnotations {
    /**
     * Names are matched as exact fully qualified ItemKey values.
     */
    val annotationFqNames: Set<ItemKey> = setOf(
        ItemKey("kotlin.internal.NoInfer"), ItemKey("kotlin.internal.Exact")
    )
}
