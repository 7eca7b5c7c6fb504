/*
 * Keys a file by its path, adding ':' and the last-modified time when includeLastModified is set.
 */
package cachekey

import coil.request.Options

import java.io.File

internal class FileCacheKeyer(
    private val includeLastModified: Boolean
) : CacheKeyer<File> {

    override fun key(data: File, options: Options) = when {
        includeLastModified -> "${data.path}:${data.lastModified()}"
        else -> data.path
    }
}
