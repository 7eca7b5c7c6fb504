/*
 * Gives Java and Kotlin callers one static entry point for connectivity checks and error text.
 * Most methods pass straight to NetworkUtils2, while the connection name and the VPN check read
 * the active network's capabilities from ConnectivityManager. isConnected and isNetworkAvailable
 * give the same answer, as do the three error-text methods.
 */
package com.dornerio.tbapp.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * The older name of the connectivity and error-text helpers; it hands on to NetworkUtils2 and adds
 * the connection details live polling reports.
 */
object NetworkUtils {

    @JvmStatic
    fun isNetworkAvailable(context: Context?): Boolean = NetworkUtils2.isNetworkAvailable(context)

    @JvmStatic
    fun isConnected(context: Context?): Boolean = NetworkUtils2.isNetworkAvailable(context)

    @JvmStatic
    fun getThrowableDetails(context: Context?, throwable: Throwable?): String =
        NetworkUtils2.getThrowableDetails(context, throwable)

    @JvmStatic
    fun getErrorMessage(context: Context?, throwable: Throwable?): String =
        NetworkUtils2.getThrowableDetails(context, throwable)

    @JvmStatic
    fun getServerError(context: Context?, throwable: Throwable?): String =
        NetworkUtils2.getThrowableDetails(context, throwable)

    @JvmStatic
    fun ensureHttps(url: String): String = NetworkUtils2.ensureHttps(url)

    private fun capabilities(context: Context?): NetworkCapabilities? {
        // Returns null when the context is null, gives no ConnectivityManager or has no active
        // network, so callers fall back to "NONE" or false.
        val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return null
        return cm.getNetworkCapabilities(cm.activeNetwork)
    }

    /** "WIFI", "MOBILE", "ETHERNET", "VPN" or "NONE". */
    @JvmStatic
    fun getConnectionName(context: Context?): String {
        val caps = capabilities(context) ?: return "NONE"
        // The first matching transport wins, so a network that reports both VPN and Wi-Fi reads as
        // "VPN".
        return when {
            caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN) -> "VPN"
            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "WIFI"
            caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "MOBILE"
            caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ETHERNET"
            else -> "NONE"
        }
    }

    @JvmStatic
    fun getNetworkTypeName(context: Context?): String = NetworkUtils2.getNetworkGeneration(context)

    /**
     * True only when the active network has the VPN transport; a null context or no active network
     * gives false.
     */
    @JvmStatic
    fun isVpnActive(context: Context?): Boolean =
        capabilities(context)?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true
}
