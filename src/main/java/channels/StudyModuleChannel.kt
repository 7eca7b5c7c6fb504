package channels

import kotlinx.coroutines.channels.Channel

/**
 * The study module's navigation requests: (context, payload) pairs that the app's
 * StudyChannelHandler reads and turns into screens.
 */
object StudyModuleChannel {

    private val channel = Channel<Pair<Any, Any>>()

    fun getChannel(): Channel<Pair<Any, Any>> = channel
}
