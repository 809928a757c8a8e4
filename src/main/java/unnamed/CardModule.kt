package unnamed

/**
 * One source of the card MUID (the user id the cloud's content is chosen for); [moduleId] is the
 * uuid type sent with it.
 */
interface CardModule {
    val moduleId: Int
    /**
     * Nullable: a source may have no MUID to offer.
     */
    val muid: String?
}
