package cachekey

import android.content.ContentResolver
import android.net.Uri

import e5.n

import j5.l_2

internal class UriCacheKeyer : CacheKeyer<Uri> {
    // Resource URIs also carry a value derived from the current configuration.
    override fun key(data: Uri, options: n): String = when {
        // Other schemes key on the full URI string alone, so the same URI always yields the same
        // key.
        data.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE -> "$data-${l_2.l(options.g().resources.configuration)}"
        else -> data.toString()
    }
}
