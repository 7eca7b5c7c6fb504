package valtara

import android.content.Context
import com.dornerio.tbapp.network.NetworkUtils2
import okhttp3.Interceptor
import java.io.IOException

/**
 * Gives the interceptor that fails a request at once when the device has no network, instead of
 * letting it wait for a timeout. It reads NetworkCapabilities, hence API 23 and up.
 */
object InterceptorProvider {

    class NoConnectivityException : IOException("No internet connection")

    @JvmStatic
    fun create(context: Context): Interceptor {
        val appContext = context.applicationContext ?: context
        return Interceptor { chain ->
            if (!NetworkUtils2.isNetworkAvailable(appContext)) throw NoConnectivityException()
            chain.proceed(chain.request())
        }
    }
}
