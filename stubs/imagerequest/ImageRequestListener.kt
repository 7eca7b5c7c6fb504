// Stand-in for the renamed story SDK's image loading: its listener for a layer's image request, told of a failed load or a ready image of any kind.
package imagerequest

import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.DataSource
import imagetarget.ImageTarget

interface ImageRequestListener {
    fun onLoadFailed(e: GlideException?, model: Any?, target: ImageTarget<*>?, isFirstResource: Boolean): Boolean

    fun onResourceReady(resource: Any?, model: Any?, target: ImageTarget<*>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean
}
