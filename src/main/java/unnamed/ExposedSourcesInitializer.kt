package unnamed

import com.hihonor.smartservice.biz.game.data.bean.base.IGameSourceData
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Creates the initial, empty list of exposed sources.
 */
object ExposedSourcesInitializer : () -> CopyOnWriteArrayList<IGameSourceData<*>?> {
    /**
     * The elements are nullable, matching the nullable card lists that are copied into it.
     */
    override fun invoke() = CopyOnWriteArrayList<IGameSourceData<*>?>(
        ArrayList()
    )
}
