package cachekey

import coil.request.Options

/**
 * Maps a value of type T to the string under which its cached result is stored.
 */
interface CacheKeyer<T : Any> {

    /**
     * Produce the cache key for [data].
     */
    fun key(data: T, options: Options): String
}
