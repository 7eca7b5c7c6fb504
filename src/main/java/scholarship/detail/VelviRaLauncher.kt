package scholarship.detail

import android.app.Application
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * The scholarship module's way to open screens in other modules: launch hands (context, params) to
 * the channel that the app's scholarship handler reads.
 */
object VelviRaLauncher {

    lateinit var application: Application
        private set

    /** Unbuffered: each send waits until the handler takes the item. */
    val channel = Channel<Pair<Any, Any>>()

    fun init(application: Application) {
        this.application = application
    }

    fun launch(pair: Pair<Any, Any>) {
        CoroutineScope(Dispatchers.Main).launch {
            channel.send(pair)
        }
    }
}
