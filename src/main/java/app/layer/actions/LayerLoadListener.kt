/*
 * Image request listener that invokes a video layer's onLayerLoad callback when the image request
 * finishes, whether it succeeds or fails. The layer goes on the same way after a failed load as
 * after a successful one.
 */
package app.layer.actions

import android.graphics.drawable.Drawable
import com.fentavio.peltedor.storylypresenter.storylylayer.VideoLayerView
import com.bumptech.glide.load.engine.GlideException
import imagerequest.ImageRequestListener
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.request.target.Target

internal class LayerLoadListener(private val layer: VideoLayerView) : ImageRequestListener {

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<*>?,
        isFirstResource: Boolean
    ): Boolean {

        // A failed load still signals the layer, so it is not left waiting for an image that will
        // never arrive.
        layer.onLayerLoad.invoke()
        // Returning false, here and on success, marks the event as not handled by this listener.
        return false
    }

    override fun onResourceReady(
        resource: Any?,
        model: Any?,
        target: Target<*>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        val drawable = resource as Drawable?

        layer.onLayerLoad.invoke()


        return false
    }
}
