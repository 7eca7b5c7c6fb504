package tracker

import android.app.Application
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.launch

/**
 * The select module's way to open screens in other modules: post and startApp hand
 * (context, params) to service, whose subscription the app's launch handler reads.
 */
object AnalyticsTracker {

    lateinit var application: Application
        private set

    val service = NavigationService()

    fun init(application: Application) {
        this.application = application
    }

    /** The tracker key the skill screen hands in once, from the remote config. */
    private var trackerApiKey: String? = null

    /** Whether the request-a-callback option was set for the select screens (null: not yet). */
    private var requestCallbackEnabled: Boolean? = null

    fun isSdkReady(): Boolean = trackerApiKey != null

    fun initWithApiKey(apiKey: String) {
        trackerApiKey = apiKey
    }

    fun isRequestCallbackConfigured(): Boolean = requestCallbackEnabled != null

    fun configureRequestCallback(enabled: Boolean) {
        requestCallbackEnabled = enabled
    }

    fun post(pair: Pair<Any, Any>) = service.navigate(pair)

    fun startApp(pair: Pair<Any, Any>) = service.navigate(pair)

    class NavigationService {
        /** Unbuffered: each send waits until the handler takes the item. */
        private val channel = Channel<Pair<Any, Any>>()

        fun navigate(pair: Pair<Any, Any>) {
            CoroutineScope(Dispatchers.Main).launch {
                channel.send(pair)
            }
        }

        fun openSubscription(): ReceiveChannel<Pair<Any, Any>> = channel
    }
}
