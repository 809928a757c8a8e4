/*
 * Keeps one EventLoop per thread in a ThreadLocal; current() creates and stores one through
 * EventLoops.create when none is set.
 */
package unnamed

object EventLoopHolder {
    private val eventLoopHolder = ThreadLocal<EventLoop>()
    fun currentOrNull(): EventLoop? = eventLoopHolder.get()
    fun current(): EventLoop = eventLoopHolder.get() ?: EventLoops.create().also(eventLoopHolder::set)
    fun reset() = eventLoopHolder.set(null)
    fun setEventLoop(eventLoop: EventLoop) = eventLoopHolder.set(eventLoop)
}
