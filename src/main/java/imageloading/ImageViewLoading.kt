package imageloading

import android.widget.ImageView

/** Loads [url] (a scheme is added when the server left it out) into this view, [errorPlaceholderId] as the loader's placeholder. */
fun ImageView.loadUsingGlide(url: String, errorPlaceholderId: Int? = null) =
    ImageLoader.loadUrlWithScheme(context, this, url, errorPlaceholderId)
