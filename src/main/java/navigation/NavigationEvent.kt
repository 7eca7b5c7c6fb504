package navigation

import kotlinx.coroutines.channels.Channel

/**
 * The question page's test and quiz cards' start requests: (context, payload, type) triples,
 * opened by app.qna.QnaChannelCollector.
 */
object NavigationEvent {

    /** Unbounded, so a request never waits for the collector. */
    val channel = Channel<Triple<Any, Any, Type>>(Channel.UNLIMITED)

    fun post(triple: Triple<Any, Any, Type>) {
        channel.trySend(triple)
    }

    enum class Type {
        /** Payload: a TestQuestionsActivityBundle; starts its test. */
        START_TESTS_AND_QUIZZES
    }
}
