/*
 * Java element that exposes a list of type parameter descriptors through getCardList.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaElement

interface RecommendCardListSource : JavaElement {
    fun getCardList(): List<TypeParameterDescriptor>
}
