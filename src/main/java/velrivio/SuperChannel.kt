/*
 * Passes pairs to receivers of one shared channel; call init before reading application.
 */
package velrivio

import android.app.Application
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

object SuperChannel {

    lateinit var application: Application
    val channel = Channel<Pair<Any, Any>>()

    fun init(application: Application) {
        this.application = application
    }

    fun publish(channelData: Pair<Any, Any>) {
        // A new coroutine per call lets publish return while send waits for a receiver.
        CoroutineScope(Dispatchers.Main).launch {
            channel.send(channelData)
        }
    }
}
