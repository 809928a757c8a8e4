package unnamed

import android.util.Log
import com.hihonor.uikit.hwimageview.widget.HwImageView

/**
 * Load image to view.
 *
 * @param res image source.
 * @param req A callback of [ImageRequestBuilder].
 */
fun HwImageView.loadImage(res: Any?, req: (ImageRequestBuilder.() -> Unit)? = null) {
    val builder = ImageRequestBuilder().apply {
        // 设置数据源
        model(res)
        // 设置目标视图
        into(this@loadImage)
        // 设置请求监听器
        requestListener { setStringAction(ErrorLogListener(res)) }
    }.apply outer@{
        // 如果有额外的请求构建逻辑，则应用这些逻辑
        req?.invoke(this@outer)
    }
    // 执行加载操作
    ImageLoader.load(builder)
}

/**
 * Prefixes every message with the requested source, so the failing source can be told apart.
 */
private class ErrorLogListener(private val source: Any?) : (String) -> Unit {
    override fun invoke(msg: String) = e(msg)
    private fun e(msg: String) {
        Log.e("LoadImage", "res : $source,msg: $msg")
    }
}
