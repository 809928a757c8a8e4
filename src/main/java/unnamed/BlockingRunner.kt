package unnamed

/**
 * Runs the block on the current thread and blocks until it completes, then returns its result or
 * throws.
 */
@Throws(InterruptedException::class)
public fun <T> runBlocking(context: CoroutineContext = EmptyCoroutineContext, block: suspend CoroutineScope.() -> T): T {
    val currentThread = Thread.currentThread()
    var contextInterceptor = context[ContinuationInterceptor]
    val eventLoop: EventLoop?
    val newContext: CoroutineContext
    // With no dispatcher given, a thread local event loop is created or reused, so the coroutine
    // runs on this thread.
    if (contextInterceptor == null) {
        // create or use private event loop if no dispatcher is specified
        eventLoop = ThreadLocalEventLoop.getOrCreate()
        newContext = newCoroutineContext(GlobalScope, context + eventLoop)
    } else {
        // See if context's interceptor is an event loop that we shall use
        // or take an existing thread-local event loop if present (but don't create one)
        eventLoop = (contextInterceptor as? EventLoop)?.takeIf { it.isUsableFromContext() }
            ?: ThreadLocalEventLoop.currentOrNull()
        newContext = newCoroutineContext(GlobalScope, context)
    }
    val coroutine = BlockingCoroutine<T>(newContext, currentThread, eventLoop)
    coroutine.start(CoroutineStart.DEFAULT, coroutine, block)
    // Parks the calling thread, running the event loop if there is one, until the coroutine
    // finishes.
    return coroutine.joinBlocking()
}
