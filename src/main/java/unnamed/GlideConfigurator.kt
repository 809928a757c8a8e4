package unnamed

import android.content.Context
import com.bumptech.glide.GlideBuilder as b
import com.bumptech.glide.Registry as ComponentRegistry

/**
 * Hook for adjusting Glide setup before and after Glide is built.
 */
interface GlideConfigurator {

    fun shouldParseManifest(): Boolean

    // 修改Glide内部配置
    fun configureGlide(context:Context,builder:b)

    // 自定义/扩展Glide的配置
    fun applyOptions(context:Context,glide:com.bumptech.glide.Glide, replacer: ComponentRegistry)

}
