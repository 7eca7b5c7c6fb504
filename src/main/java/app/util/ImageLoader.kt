/*
 * Loads images into an ImageView through Glide with a placeholder, which is either a caller-given
 * drawable resource or a gray color drawable. loadImageWithScheme first gives scheme-less URLs an
 * https scheme and then calls loadImage, which gets its options from buildRequestOptions. The dp
 * converter and the theme flag do not depend on the loading path.
 */
package app.util

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.prefs.AppPrefs
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dornerio.tbapp.ui.R

class ImageLoader {
    companion object Helper {
        fun dpToPx(dp: Int): Int {
            // Uses the system display density rather than the context's, and truncates: 3 dp at
            // density 2.625 gives 7.875, so 7 px.
            return (dp * Resources.getSystem().displayMetrics.density).toInt()
        }

        fun ensureScheme(url: String): String {
            var result = url
            if (result.startsWith("http")) return result
            if (result.startsWith("//")) result = "https:" + result
            else result = "https://" + result
            return result
        }

        fun buildRequestOptions(context: Context, placeholderResId: Int?): RequestOptions {
            val opt = RequestOptions()
            // A null id selects the gray color placeholder instead of a resource.
            if (placeholderResId != null) opt.placeholder(placeholderResId)
            else opt.placeholder(ColorDrawable(ContextCompat.getColor(context, R.color.placeholder_gray)))
            return opt
        }

        val isFlagEnabled: Boolean
            get() {
                // Reads the stored theme on every access and is true only when it equals 1.
                return AppPrefs.getTheme() == 1
            }

        fun loadImage(context: Context, imageView: ImageView, imageUrl: String, placeholderResId: Int?) {
            Glide.with(context).load(imageUrl).apply(buildRequestOptions(context, placeholderResId)).into(imageView)
        }

        fun loadImageWithScheme(context: Context, imageView: ImageView, imageUrl: String, placeholderDrawableId: Int?) {
            loadImage(context, imageView, ensureScheme(imageUrl), placeholderDrawableId)
        }
    }
}
