package doubtmodule

import kotlinx.coroutines.channels.Channel

/**
 * The doubt module's navigation requests: (context, params) pairs that the app's
 * InitBaseDoubtValtaRa reads and turns into doubt screens.
 */
object BaseDoubtModule {

    private val baseDoubtChannel = Channel<Pair<Any, Any>>()

    fun getBaseDoubtChannel(): Channel<Pair<Any, Any>> = baseDoubtChannel
}
