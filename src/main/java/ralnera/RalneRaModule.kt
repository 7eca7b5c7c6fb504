package ralnera

import android.app.Application
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

object RalneRaModule {
    private val TAG = "RalneRaModule"

    /**
     * The channel is unbuffered, so each send waits until a receiver takes the triple.
     */
    var tripleChannel = Channel<Triple<Any, Any, Any>>()
        private set
    lateinit var application: Application

    /**
     * Sends the triple to the channel from a new coroutine, so the caller is not suspended.
     */
    fun initRalneRaChannel(triple: Triple<Any, Any, Any>) {
        // Each call builds its own scope on the main dispatcher, so a pending send is never
        // cancelled by this object.
        CoroutineScope(Dispatchers.Main).launch {
             RalneRaModule.tripleChannel.send(triple)
        }
    }


    /**
     * Must run before anything reads application, or the lateinit access throws.
     */
    fun init(tbApplication: Application) {
        application = tbApplication
    }

    enum class RalneRaDestination {
        START_ZALTETIA_FRAGMENT
    }
}
