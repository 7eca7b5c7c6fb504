/*
 * Glide listener that fires the layer's onLayerLoad callback whether the image load fails or
 * succeeds. Each path returns false, so Glide still does its own handling of the result
 * afterwards.
 */
package app.layer.actions

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException

class LayerImageLoadListener(val layer: com.fentavio.peltedor.storylypresenter.storylylayer.q) : RequestListener<Any> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Any>?,
        isFirstResource: Boolean
    ): Boolean {
        layer.onLayerLoad.invoke()

        return false
    }

    override fun onResourceReady(
        resource: Any?,
        model: Any?,
        target: Target<Any>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        // The cast throws if the resource is not a Drawable, and then onLayerLoad does not run.
        val drawable = (resource as Drawable)

        layer.onLayerLoad.invoke()

        return false
    }
}
