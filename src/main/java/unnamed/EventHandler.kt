/*
 * Event contract: accept takes an event directly, while process suspends with an owner.
 */
package unnamed

interface EventHandler {
    suspend fun process(owner: Any?)
    fun accept(event: Any?)
}
