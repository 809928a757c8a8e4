/*
 * Declares a settings contract with readable options, name filters and two status flags, plus
 * setters for renderer policies, modifier sets and boolean display flags. DefaultHelper offers
 * static accessors that read the two parenthesization flags from a holder's options, so callers
 * need only a holder.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.renderer.ClassifierNamePolicy
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererModifier
import kotlin.reflect.jvm.internal.impl.renderer.ParameterNameRenderingPolicy
import kotlin.reflect.jvm.internal.impl.renderer.RenderingFormat

interface SettingsHolder {
    val options: ClauseParenthesization
    val filters: Set<FqName>
    val isReady: Boolean
    val isEnabled: Boolean

    fun setTheme(theme: ParameterNameRenderingPolicy)
    fun setLayout(layout: RenderingFormat)
    fun setListener(listener: ClassifierNamePolicy?)
    fun setSources(sources: Set<DescriptorRendererModifier>)
    fun setFilters(filters: Set<FqName>)
    fun setAutoPlay(autoPlay: Boolean)
    fun setMuted(muted: Boolean)
    fun setLooping(looping: Boolean)
    fun setCompact(compact: Boolean)
    fun setFullscreen(fullscreen: Boolean)
    fun setShowControls(showControls: Boolean)
    fun setVisible(visible: Boolean)

    object DefaultHelper {
        // With JvmStatic, Java callers can call these directly on DefaultHelper instead of going
        // through its INSTANCE field.
        @JvmStatic
        fun getFirstFlag(holder: SettingsHolder): Boolean {
            return holder.options.parenthesized
        }

        @JvmStatic
        fun getSecondFlag(holder: SettingsHolder): Boolean {
            return holder.options.alwaysParenthesized
        }
    }
}
