/*
 * Hooks into Glide setup: one call adjusts the builder, another extends the built instance's
 * registry.
 */
package unnamed

import android.content.Context
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry

interface GlideConfigurator {

    fun shouldParseManifest(): Boolean

    // 修改Glide内部配置
    fun configureGlide(context:Context,builder:GlideBuilder)

    // 自定义/扩展Glide的配置
    fun applyOptions(context:Context,glide:com.bumptech.glide.Glide, replacer: Registry)

}
