/*
 * Describes a channel that accepts elements by offer, by suspending send or by a non-throwing try.
 * The helper turns a failed try into a thrown cause.
 */
package unnamed

interface SendChannel<in E> {
    fun offer(element: E): Boolean

    suspend fun sendSuspend(element: E)

    fun trySendValue(element: E): ChannelResult<Unit>

    object ChannelUtils {
        // Returns true on success. A failure carrying an exception rethrows it through
        // passThrough; one without an exception yields false.
        fun <E> offerOrThrow(channel: SendChannel<E>, element: E): Boolean {
            val result = channel.trySendValue(element)
            return if (result.isSuccess) {
                true
            } else {
                result.exceptionOrNull?.let {
                    throw ExceptionRecoveryUtils.passThrough(it)
                }
                false
            }
        }
    }
}
