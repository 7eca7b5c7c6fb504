/*
 * Process-wide singleton holding the Application set by initialize and a rendezvous channel of
 * pairs. postTestChannelData sends each pair from a new IO coroutine, so the caller returns at
 * once while the send waits for a receiver.
 */
package app.test

import android.app.Application
import android.util.Pair
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

object TestModule {
    lateinit var application: Application

    val moduleTag = "TestModule"

    val testChannel = Channel<Pair<Any, Any>>()

    fun initialize(application: Application) {
        this.application = application
    }

    fun postTestChannelData(testChannelData: Pair<Any, Any>) {
        CoroutineScope(kotlinx.coroutines.Dispatchers.IO).launch {
            testChannel.send(testChannelData)
        }
    }
}
