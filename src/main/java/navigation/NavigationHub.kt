package navigation

import kotlinx.coroutines.channels.Channel

/**
 * The question page's requests to open another screen: (context, payload, destination) triples,
 * opened by app.qna.QnaChannelCollector.
 */
object NavigationHub {

    /** Unbounded, so a request never waits for the collector. */
    val channel = Channel<Triple<Any, Any, Destination>>(Channel.UNLIMITED)

    fun navigate(triple: Triple<Any, Any, Destination>) {
        channel.trySend(triple)
    }

    enum class Destination {
        /** Payload: the exam's pyp Target; opens its year-wise papers. */
        START_YEAR_WISE_PAPER_ACTIVITY
    }
}
