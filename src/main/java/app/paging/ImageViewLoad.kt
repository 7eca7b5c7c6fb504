package app.paging

import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * Loads [imageUrl] into this view; [defaultDrawable] shows while loading and when the load fails,
 * and [centerCrop] crops the image to fill the view.
 */
fun ImageView.load(imageUrl: String?, defaultDrawable: Int? = null, centerCrop: Boolean = false) {
    var request = Glide.with(context).load(ImageLoader.getImageUrl(imageUrl))
    if (defaultDrawable != null) request = request.placeholder(defaultDrawable).error(defaultDrawable)
    if (centerCrop) request = request.centerCrop()
    request.into(this)
}
