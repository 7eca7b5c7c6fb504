package app.paging

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions

/** Loads the app's remote images into image views (Glide) and normalises their URLs. */
object ImageLoader {

    /**
     * The URL with a scheme: server URLs may come without one ("//cdn/x.png", "cdn/x.png"), which
     * are taken as https. Null or empty stays empty.
     */
    @JvmStatic
    fun getImageUrl(url: String?): String {
        if (url.isNullOrEmpty()) return ""
        return when {
            url.startsWith("http://") || url.startsWith("https://") -> url
            url.startsWith("//") -> "https:$url"
            else -> "https://$url"
        }
    }

    @JvmStatic
    fun resolveUrl(url: String?): String = getImageUrl(url)

    @JvmStatic
    fun resolveImageUrl(url: String?): String = getImageUrl(url)

    /** Loads the image, showing [placeholder] (a drawable or colour resource) while it loads. */
    @JvmStatic
    @JvmOverloads
    fun loadImage(imageView: ImageView, url: String?, placeholder: Int? = null, crossfade: Boolean = true) {
        var request = Glide.with(imageView.context).load(getImageUrl(url))
        if (placeholder != null) request = request.placeholder(placeholder)
        if (crossfade) request = request.transition(DrawableTransitionOptions.withCrossFade())
        request.into(imageView)
    }

    @JvmStatic
    fun loadImage(imageView: ImageView, src: String?, requestOptions: RequestOptions) {
        Glide.with(imageView.context).load(getImageUrl(src)).apply(requestOptions).into(imageView)
    }

    /** Loads the image; [placeHolder] shows while loading and [error] when it fails. */
    @JvmStatic
    @JvmOverloads
    fun load(imageView: ImageView, url: String?, placeHolder: Int? = null, error: Int? = null) {
        var request = Glide.with(imageView.context).load(getImageUrl(url))
        if (placeHolder != null) request = request.placeholder(placeHolder)
        if (error != null) request = request.error(error)
        request.into(imageView)
    }

    @JvmStatic
    fun load(imageView: ImageView, url: String?, options: RequestOptions) = loadImage(imageView, url, options)

    @JvmStatic
    fun load(imageView: ImageView, drawable: Drawable, options: RequestOptions) {
        Glide.with(imageView.context).load(drawable).apply(options).into(imageView)
    }

    /** Loads the image at full size when [compress] is false, else at the view's size. */
    @JvmStatic
    fun load(imgView: ImageView, imageUrl: String?, compress: Boolean) {
        val request = Glide.with(imgView.context).load(getImageUrl(imageUrl))
        if (compress) request.into(imgView)
        else request.override(com.bumptech.glide.request.target.Target.SIZE_ORIGINAL).into(imgView)
    }

    @JvmStatic
    fun loadInto(imageView: ImageView, url: String?) = loadImage(imageView, url)
}

fun ImageView.loadImage(url: String?) = ImageLoader.loadImage(this, url)

/** Shows a local drawable (e.g. the default avatar) through Glide, replacing any pending load. */
fun ImageView.loadImage(drawable: Drawable) = ImageLoader.load(this, drawable, RequestOptions())

/** Loads the remote image with the given Glide options (crop, placeholder, ...). */
fun ImageView.loadUrl(url: String?, options: RequestOptions) = ImageLoader.load(this, url, options)

fun ImageView.loadImageFromCDN(url: String?) = ImageLoader.loadImage(this, url)

fun resolveImageUrl(url: String?): String = ImageLoader.getImageUrl(url)

fun buildImageUrl(url: String?): String = ImageLoader.getImageUrl(url)
