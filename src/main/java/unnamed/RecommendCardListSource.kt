package unnamed

/**
 * Supplies the card list for this source, as a read-only List.
 */
interface RecommendCardListSource : BaseSource {
    fun getCardList(): List<TypeParameterDescriptor>
}
