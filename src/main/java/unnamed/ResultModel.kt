package unnamed

/**
 * Read-only result; details may be absent.
 */
interface ResultModel : Target2 {
    val config: ResultConfig

    val source: ItemKey

    val details: ResultDetails?

    val items: List<ReflectiveElement>

    val isEmpty: Boolean
}
