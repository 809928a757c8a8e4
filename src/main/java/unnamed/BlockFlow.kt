/*
 * A flow that runs the given suspend block with the collector each time it is collected.
 */
package unnamed

import kotlinx.coroutines.flow.AbstractFlow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 由挂起函数块 [block] 构成的流，收集时将收集器交给该函数块。
 * @param T 流中元素的类型。
 */
class BlockFlow<T>(private val block: suspend (FlowCollector<T>) -> Unit) : AbstractFlow<T>() {
    override suspend fun collectSafely(collector: FlowCollector<T>) = block(collector)
}
