/*
 * Receives a result as an integer code paired with a message.
 */
package unnamed

/**
 * 回调接口
 */
interface Callback {
    fun handle(code: Int, message: String)
}
