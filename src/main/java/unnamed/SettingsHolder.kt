package unnamed

import kotlin.reflect.jvm.internal.impl.name.FqName as ItemKey
import kotlin.reflect.jvm.internal.impl.renderer.ClassifierNamePolicy as Listener
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererModifier as Source
import kotlin.reflect.jvm.internal.impl.renderer.ParameterNameRenderingPolicy as Theme
import kotlin.reflect.jvm.internal.impl.renderer.RenderingFormat as Layout

interface SettingsHolder {
    val options: ClauseParenthesization
    val filters: Set<ItemKey>
    val isReady: Boolean
    val isEnabled: Boolean

    fun setTheme(theme: Theme)
    fun setLayout(layout: Layout)
    fun setListener(listener: Listener?)
    fun setSources(sources: Set<Source>)
    fun setFilters(filters: Set<ItemKey>)
    fun setAutoPlay(autoPlay: Boolean)
    fun setMuted(muted: Boolean)
    fun setLooping(looping: Boolean)
    fun setCompact(compact: Boolean)
    fun setFullscreen(fullscreen: Boolean)
    fun setShowControls(showControls: Boolean)
    fun setVisible(visible: Boolean)

    /**
     * Each flag reads its value from the holder's options.
     */
    object DefaultHelper {
        @JvmStatic
        fun getFirstFlag(holder: SettingsHolder): Boolean {
            // Returns the parenthesized option.
            return holder.options.parenthesized
        }

        @JvmStatic
        fun getSecondFlag(holder: SettingsHolder): Boolean {
            // Returns the alwaysParenthesized option.
            return holder.options.alwaysParenthesized
        }
    }
}
