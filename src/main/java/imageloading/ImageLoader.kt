/*
 * Wraps Glide to load remote URLs or local drawables into an ImageView. URL loads go through
 * buildPlaceholder, which uses the given drawable id or falls back to a gray color drawable.
 * loadUrlWithScheme first normalises the URL with withScheme. Every member lives in the companion,
 * so callers use static-style calls such as ImageLoader.loadUrl(...).
 */
package imageloading

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dornerio.tbapp.resource_module.R

class ImageLoader {
    companion object ImageUtils {
        fun loadUrl(
            context: Context,
            imageView: ImageView,
            imageUrl: String,
            placeholderId: Int?
        ) {
            Glide.with(context).load(imageUrl)
                .apply(buildPlaceholder(context, placeholderId))
                .into(imageView)
        }

        fun loadUrlWithScheme(
            context: Context,
            imageView: ImageView,
            imageUrl: String,
            placeholderId: Int?
        ) {
            loadUrl(context, imageView, withScheme(imageUrl), placeholderId)
        }

        /**
         * Load the image url directly without any placeholder
         */
        fun loadUrlDirect(context: Context, imageUrl: String, imageView: ImageView) {
            Glide.with(context).load(imageUrl).into(imageView)
        }

        /**
         * Handles the loading of local resources in the application
         */
        fun loadResource(
            context: Context,
            resId: Int,
            imageView: ImageView
        ) {
            Glide.with(context).load(resId).into(imageView)

        }

        fun withScheme(url: String) =
            if (url.startsWith("http")) url else if (url.startsWith("//")) "http:$url" else "http://$url"

        fun buildPlaceholder(
            context: Context,
            placeholderId: Int?
        ): RequestOptions {
            val placeholderRequestOptions = RequestOptions()
            // A null id gets a placeholder_gray ColorDrawable instead, so the view shows a gray
            // fill while the image loads.
            when (placeholderId != null) {
                true -> placeholderRequestOptions.placeholder(placeholderId!!)
                else -> placeholderRequestOptions.placeholder(
                    ColorDrawable(
                        ContextCompat.getColor(
                            context,
                            R.color.placeholder_gray
                        )
                    )
                )
            }
            return placeholderRequestOptions
        }
    }
}
