/*
 * Turns a failed request's throwable into one sentence for the user and answers connectivity
 * questions from the active network's capabilities. getThrowableDetails alone picks the message.
 * getErrorMessage, getServerErrorMessage, format, extractErrorMessage and both
 * ErrorMessageFormatter methods delegate to it, so reordering its cases changes every caller. For
 * an I/O failure it asks isNetworkAvailable which text to use, so the context passed in decides
 * the result; a null context yields the no-internet text. No state is kept between calls.
 */
package com.dornerio.tbapp.network

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.telephony.TelephonyManager
import com.google.gson.JsonParser
import retrofit2.HttpException
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * Connectivity checks and the user-facing text for a failed request. A server error's text is the
 * "message" of its JSON body; a network failure gets a fixed sentence.
 */
object NetworkUtils2 {

    /**
     * Shown only for an I/O failure when isNetworkAvailable finds no internet-capable network.
     */
    private const val NO_INTERNET = "No internet connection. Please check your connection and try again."
    private const val TIMEOUT = "The server took too long to respond. Please try again."
    /**
     * Fallback when neither the server, the HTTP status nor the throwable supplies usable text.
     */
    private const val GENERIC = "Something went wrong. Please try again."

    @JvmStatic
    fun isNetworkAvailable(context: Context?): Boolean {
        // A null context, or a service that is not a ConnectivityManager, gives false instead of
        // throwing.
        val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
        // Only the INTERNET capability is checked, not VALIDATED, so a network that claims
        // internet but cannot reach it still counts as available.
        return caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    @JvmStatic
    fun isNetworkConnected(context: Context?): Boolean = isNetworkAvailable(context)

    /** The "message" of an HTTP error's JSON body, or null when there is none. */
    @JvmStatic
    fun getServerMessage(throwable: Throwable?): String? {
        // Only a Retrofit HttpException carries an error body; anything else, including null,
        // gives null.
        val http = throwable as? HttpException ?: return null
        return try {
            // string() reads and closes the body, so a second call on the same exception fails
            // inside the try and returns null.
            val body = http.response()?.errorBody()?.string() ?: return null
            val json = JsonParser.parseString(body)
            // For example, a body of {"message":"Invalid code"} gives "Invalid code". A JSON
            // array, or an object without "message", gives null.
            if (json.isJsonObject && json.asJsonObject.has("message")) json.asJsonObject.get("message").asString else null
        } catch (e: Exception) {
            // Malformed JSON, or a "message" that is not a primitive, throws while parsing; it is
            // reported as no message.
            null
        }
    }

    /** Text to show for a failed request. */
    @JvmStatic
    fun getThrowableDetails(context: Context?, throwable: Throwable?): String = when {
        // Falls back from the body's message to the HTTP reason phrase (such as "Not Found") and
        // then to GENERIC.
        throwable is HttpException -> getServerMessage(throwable) ?: throwable.message() ?: GENERIC
        // This must stay before the IOException case: SocketTimeoutException is an IOException and
        // would otherwise get the connectivity text.
        throwable is SocketTimeoutException -> TIMEOUT
        throwable is UnknownHostException || throwable is IOException ->
            if (isNetworkAvailable(context)) GENERIC else NO_INTERNET
        // Any other throwable shows its own non-blank message. A null throwable falls through to
        // GENERIC.
        !throwable?.message.isNullOrBlank() -> throwable!!.message!!
        else -> GENERIC
    }

    @JvmStatic
    fun getErrorMessage(context: Context?, throwable: Throwable?): String = getThrowableDetails(context, throwable)

    @JvmStatic
    fun getServerErrorMessage(context: Context?, throwable: Throwable?): String = getThrowableDetails(context, throwable)

    @JvmStatic
    fun format(context: Context?, throwable: Throwable?): String = getThrowableDetails(context, throwable)

    /**
     * Passing no context means an I/O failure here always reads as "No internet connection".
     */
    @JvmStatic
    fun extractErrorMessage(throwable: Throwable?): String = getThrowableDetails(null, throwable)

    /** "https" in place of "http" (and for a link without scheme). */
    @JvmStatic
    fun ensureHttps(url: String): String = when {
        url.startsWith("https://") -> url
        url.startsWith("http://") -> "https://" + url.removePrefix("http://")
        url.startsWith("//") -> "https:$url"
        else -> "https://$url"
    }

    /** key=value pairs, URL-encoded and joined with '&'. */
    @JvmStatic
    fun buildQuery(params: Map<String, String?>): String =
        params.entries.joinToString("&") { Uri.encode(it.key) + "=" + Uri.encode(it.value ?: "") }

    /** "WIFI", "2G", "3G", "4G", "5G" or "Unknown". */
    @JvmStatic
    @SuppressLint("MissingPermission")
    fun getNetworkGeneration(context: Context?): String {
        val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return "Unknown"
        val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return "Unknown"
        // Wi-Fi is tested first, so a network reporting both Wi-Fi and cellular transports reads
        // "WIFI".
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) return "WIFI"
        // Other transports, such as Ethernet, are reported as "Unknown".
        if (!caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) return "Unknown"
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager ?: return "Unknown"
        // Reading dataNetworkType can throw SecurityException when the phone-state permission is
        // missing; that case becomes "Unknown".
        return try {
            when (tm.dataNetworkType) {
                TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE,
                TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_1xRTT,
                TelephonyManager.NETWORK_TYPE_IDEN -> "2G"
                TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_EVDO_0,
                TelephonyManager.NETWORK_TYPE_EVDO_A, TelephonyManager.NETWORK_TYPE_HSDPA,
                TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_HSPA,
                TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_EHRPD,
                TelephonyManager.NETWORK_TYPE_HSPAP -> "3G"
                TelephonyManager.NETWORK_TYPE_LTE -> "4G"
                TelephonyManager.NETWORK_TYPE_NR -> "5G"
                else -> "Unknown"
            }
        } catch (e: SecurityException) {
            "Unknown"
        }
    }

    /** The same messages, reached through the formatter's name. */
    object ErrorMessageFormatter {
        @JvmStatic
        fun getThrowableDetails(context: Context?, throwable: Throwable?): String =
            NetworkUtils2.getThrowableDetails(context, throwable)

        @JvmStatic
        fun getMessage(context: Context?, throwable: Throwable?): String =
            NetworkUtils2.getThrowableDetails(context, throwable)
    }
}
