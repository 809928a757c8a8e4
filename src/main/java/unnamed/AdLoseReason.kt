package unnamed

/**
 * The result code of the last search ad that was dropped instead of shown (expired, pending,
 * filtered); 0 while none was.
 */
object AdLoseReason {
    @Volatile
    private var reason = 0

    fun record(code: String) {
        // A non-numeric code keeps the previous reason rather than resetting it.
        reason = code.toIntOrNull() ?: reason
    }

    fun getLoseReason(): Int = reason
}
