package unnamed

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaElement as BaseSource

/**
 * Supplies the card list for this source, as a read-only List.
 */
interface RecommendCardListSource : BaseSource {
    fun getCardList(): List<TypeParameterDescriptor>
}
