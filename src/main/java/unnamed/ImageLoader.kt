package unnamed

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * One image load: its source, the view it fills, whether animated images play, whether it fades in
 * over the empty view, and who hears of a failure.
 */
class ImageRequestBuilder {
    var source: Any? = null
        private set
    var view: ImageView? = null
        private set
    val callbacks = CallbackHolder()
    /**
     * Animated images play unless a caller turns this off.
     */
    var dynamic = true
        private set
    var fadeIn = false
        private set

    fun model(res: Any?) = apply { source = res }

    fun into(target: ImageView) = apply { view = target }

    fun requestListener(block: CallbackHolder.() -> Unit) = apply { callbacks.block() }

    fun isDynamicImage(on: Boolean) = apply { dynamic = on }

    fun loadEmptyDrawableTransition(on: Boolean) = apply { fadeIn = on }
}

/** Loads the image of a request into its view with Glide. */
object ImageLoader {
    fun load(request: ImageRequestBuilder) {
        // Without a target view nothing loads and the failure callback never runs.
        val view = request.view ?: return
        var glide = Glide.with(view).load(request.source)
        // dontAnimate makes Glide return only a still image, so animated sources such as GIFs do
        // not play.
        if (!request.dynamic) glide = glide.dontAnimate()
        if (request.fadeIn) glide = glide.transition(DrawableTransitionOptions.withCrossFade())
        glide.listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                // A failure without an exception message still reaches the callback, as "load
                // failed".
                request.callbacks.stringAction?.invoke(e?.message ?: "load failed")
                // Returning false lets Glide go on to call the target's own failure handling,
                // which sets any error drawable.
                return false
            }

            // False leaves Glide to put the drawable into the view as usual.
            override fun onResourceReady(
                resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean,
            ) = false
        }).into(view)
    }
}
