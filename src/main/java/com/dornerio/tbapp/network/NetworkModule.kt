package com.dornerio.tbapp.network

import android.content.Context
import app.news.data.LiveDataCallAdapterFactory
import app.prefs.AppPrefs
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Holds the app's one OkHttp client and Retrofit instance. init stores the context; the client is
 * built on first use from the interceptors set here and the base URL in AppPrefs, and built again
 * after reset (for instance when the API environment changes).
 */
object NetworkModule {

    val key = "NetworkModule"

    lateinit var context: Context
        private set

    val packageName: String
        get() = context.packageName

    private var interceptors: List<Interceptor> = emptyList()
    private var client: OkHttpClient? = null
    private var retrofitInstance: Retrofit? = null

    @JvmStatic
    fun getInstance(): NetworkModule = this

    fun init(context: Context) {
        this.context = context.applicationContext ?: context
    }

    /** Replaces the interceptors; the client is rebuilt with them on next use. */
    fun setInterceptors(interceptors: List<Interceptor>) {
        this.interceptors = ArrayList(interceptors)
        reset()
    }

    fun getLoggingInterceptor(): Interceptor =
        HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY)

    @get:Synchronized
    val okHttpClient: OkHttpClient
        get() = client ?: OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .apply { interceptors.forEach { addInterceptor(it) } }
            .addInterceptor(placeholderHosts)
            .build()
            .also { client = it }

    /**
     * The hosts the code names beside the API (banners, event ingestion, trackers, articles) are
     * placeholders under ".example"; their requests go to the API base URL's server.
     */
    private val placeholderHosts = Interceptor { chain ->
        val request = chain.request()
        chain.proceed(request.newBuilder().url(onApiHost(request.url)).build())
    }

    private fun onApiHost(url: HttpUrl): HttpUrl {
        val api = AppPrefs.getApiBaseUrl().toHttpUrlOrNull()
        if (api == null || !url.host.endsWith(".example")) return url
        return url.newBuilder().scheme(api.scheme).host(api.host).port(api.port).build()
    }

    /** The same for the requests that Volley sends (its HurlStack's URL rewriter), e.g. the blog host's. */
    @JvmStatic
    fun onApiHost(url: String): String = url.toHttpUrlOrNull()?.let { onApiHost(it).toString() } ?: url

    /** Retrofit on AppPrefs.getApiBaseUrl(); endpoint paths are relative ("api/v2/..."). */
    @get:Synchronized
    val retrofit: Retrofit
        get() = retrofitInstance ?: Retrofit.Builder()
            .baseUrl(AppPrefs.getApiBaseUrl().trimEnd('/') + "/")
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addCallAdapterFactory(LiveDataCallAdapterFactory())   // the LiveData<ApiResponse<T>> calls (CurrentAffairsApi3)
            .build()
            .also { retrofitInstance = it }

    /** Drops the built client and Retrofit so the next use builds them again. */
    @Synchronized
    fun reset() {
        client = null
        retrofitInstance = null
    }
}
