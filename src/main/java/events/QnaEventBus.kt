package events

import kotlinx.coroutines.channels.Channel

/**
 * The question page's previous-year-paper requests: (context, payload, event type) triples,
 * handled by app.qna.QnaChannelCollector.
 */
object QnaEventBus {

    /** Unbounded, so a request never waits for the collector. */
    val channel = Channel<Triple<Any, Any, EventType>>(Channel.UNLIMITED)

    fun post(triple: Triple<Any, Any, EventType>) {
        channel.trySend(triple)
    }

    enum class EventType {
        /** Payload: the paper's test id; starts that test. */
        START_PYP_TEST_WITH_TEST_ID
    }
}
