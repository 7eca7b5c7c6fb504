package com.dornerio.tbapp.network

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import retrofit2.Retrofit

/**
 * Base of the app's repositories: the shared Retrofit client and the dispatcher that network and
 * disk work runs on, each readable as a property and through its getter, as the repositories do.
 */
open class BaseRepository {

    val retrofit: Retrofit
        @JvmName("retrofitProperty") get() = NetworkModule.retrofit

    fun getRetrofit(): Retrofit = NetworkModule.retrofit

    val ioDispatcher: CoroutineDispatcher
        @JvmName("ioDispatcherProperty") get() = Dispatchers.IO

    fun getIoDispatcher(): CoroutineDispatcher = Dispatchers.IO

    private val asyncScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Starts the block on the IO dispatcher in the repository's own scope. A failure of one such
     * call cancels no other; it is thrown to whoever awaits the result.
     */
    fun <T> safeAsync(block: suspend CoroutineScope.() -> T): Deferred<T> = asyncScope.async(block = block)
}
