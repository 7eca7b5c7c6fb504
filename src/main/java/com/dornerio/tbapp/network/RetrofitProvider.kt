package com.dornerio.tbapp.network

/**
 * Lets the runtime flavor sheet switch the API environment: the shared client is dropped and the
 * next request builds it again on the base URL then stored.
 */
object RetrofitProvider {
    @JvmStatic
    fun neutralizeInstance(): Boolean {
        NetworkModule.reset()
        return true
    }
}
