package unnamed

import kotlin.coroutines.coroutineContext

/**
 * 流的抽象基类，收集时以 [SafeCollector] 包装收集器。
 * @param T 流中元素的类型。
 */
@SuppressWarnings("HH007")
abstract class FlowBase<T> : DataFlow<T> {
    /**
     * 收集流中的数据。
     * @param collector 用于接收流中数据的收集器。
     */
    @SuppressWarnings("HH003")
    override suspend fun collect(collector: DataCollector<T>) {
        // Each collect call gets its own wrapper, bound to the calling coroutine's context.
        val safeCollector = SafeCollector(collector, coroutineContext)
        // The finally block runs releaseIntercepted whether doCollect completes, throws or is
        // cancelled.
        try {
            doCollect(safeCollector)
        } finally {
            safeCollector.releaseIntercepted()
        }
    }

    /**
     * 具体执行流数据收集的抽象方法，由子类实现。
     * @param collector 用于接收流中数据的收集器。
     */
    public abstract suspend fun doCollect(collector: DataCollector<T>)
}
