/*
 * Wraps a Volley request queue in a process-wide singleton so callers can enqueue, tag and cancel
 * requests. initialize must run first, because the requestQueue getter reads the lateinit
 * application and throws until it is set. A second channel hands a Context from setSignOut to
 * whoever receives from contextChannel.
 */
package app.api2

import android.app.Application
import android.content.Context
import android.text.TextUtils
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

object VolleyModule {
    val TAG = "VolleyModule"

    /** The module itself, for Java callers (VolleyModule.instance). */
    @JvmField
    val instance: VolleyModule = this

    /** The key the application registers this module under. */
    val tag: String
        get() = TAG

    lateinit var application: Application

    private val requestChannel = Channel<Any>()

    // receives the context passed on sign-out
    val contextChannel = Channel<Context>()

    /**
     * Fetched from RequestQueueProvider on every read rather than cached here.
     */
    val requestQueue: RequestQueue?
        get() = RequestQueueProvider.getInstance(application).getRequestQueue()

    fun initialize(application: Application) {
        this.application = application
    }

    fun <T> addToRequestQueue(req: Request<T>) {
        req.setTag(TAG)
        // Unlike the tagged overload, a null queue throws here instead of dropping the request.
        requestQueue!!.add(req)
    }

    fun <T> addToRequestQueue(req: Request<T>, tag: String?) {
        var tag = tag
        // Null or empty tags fall back to TAG, so cancelAll(TAG) also cancels these requests.
        tag = if (TextUtils.isEmpty(tag)) TAG else tag

        FirebaseCrashlytics.getInstance()
            .setCustomKey("req_url", req.url)

        req.setTag(tag)
        // Timeout of 60000 ms, one retry, backoff multiplier 1, so the retry also gets 60 seconds.
        req.setRetryPolicy(DefaultRetryPolicy(60000, 1, 1f))
        requestQueue?.add(req)
    }

    fun cancelAll(tag: Any?) {
        requestQueue!!.cancelAll(tag)
    }

    fun setSignOut(context: Context) {
        // Each call launches its own IO coroutine that stays suspended until contextChannel is
        // received from.
        CoroutineScope(Dispatchers.IO).launch {
            contextChannel.send(context)
        }
    }

}
