// Stand-in for the renamed story SDK's image loading: its listener for a layer's image request, told of a failed load or a ready image of any kind.
package imagerequest

import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.request.target.Target

interface ImageRequestListener {
    fun onLoadFailed(e: GlideException?, model: Any?, target: Target<*>?, isFirstResource: Boolean): Boolean

    fun onResourceReady(resource: Any?, model: Any?, target: Target<*>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean
}
