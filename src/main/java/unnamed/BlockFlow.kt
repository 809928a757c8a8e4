package unnamed

import kotlinx.coroutines.flow.AbstractFlow as FlowBase
import kotlinx.coroutines.flow.FlowCollector as DataCollector

/**
 * 由挂起函数块 [block] 构成的流，收集时将收集器交给该函数块。
 * @param T 流中元素的类型。
 */
class BlockFlow<T>(private val block: suspend (DataCollector<T>) -> Unit) : FlowBase<T>() {
    /**
     * The block runs again from the start on every collect call.
     */
    override suspend fun collectSafely(collector: DataCollector<T>) = block(collector)
}
