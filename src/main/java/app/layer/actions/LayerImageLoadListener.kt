package app.layer.actions

import android.graphics.drawable.Drawable
import na.h_2
import oa.j
import w9.a_2
import y9.q

/**
 * Both outcomes invoke onLayerLoad, so a failed image still counts as finished loading.
 */
class LayerImageLoadListener(val layer: com.fentavio.peltedor.storylypresenter.storylylayer.q) : h_2 {
    override fun onLoadFailed(
        e: q?,
        model: Any?,
        target: j?,
        isFirstResource: Boolean
    ): Boolean {
        layer.onLayerLoad.invoke()

        // Returning false leaves the failure to the usual handling.
        return false
    }

    override fun onResourceReady(
        resource: Any?,
        model: Any?,
        target: j?,
        dataSource: a_2?,
        isFirstResource: Boolean
    ): Boolean {
        val drawable = (resource as Drawable)

        layer.onLayerLoad.invoke()

        // Returning false leaves showing the resource to the usual handling.
        return false
    }
}
