package cachekey

import android.content.ContentResolver
import android.net.Uri

import android.content.res.Configuration
import coil.request.Options

internal class UriCacheKeyer : CacheKeyer<Uri> {
    // Resource URIs also carry a value derived from the current configuration.
    override fun key(data: Uri, options: Options): String = when {
        // Other schemes key on the full URI string alone, so the same URI always yields the same
        // key.
        data.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE -> "$data-${options.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK}"
        else -> data.toString()
    }
}
