package interceptors

import app.prefs.AppPrefs
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.network.NetworkModule
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the headers every API request carries: the client tag with the app's version code and,
 * once signed in, the bearer token (the same headers the Volley requests send).
 */
class HeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
            .header("X-Tb-Client", "tbapp," + AppUtils.getVersionCode(NetworkModule.context))
        val token = AppPrefs.getServerToken().replace("\n", "")
        if (token.isNotEmpty()) builder.header("Authorization", "Bearer $token")
        return chain.proceed(builder.build())
    }
}
