package basepass

import kotlinx.coroutines.channels.Channel

/**
 * The pass module's navigation requests: (context, params) pairs that the app's
 * BasePassChannelCollector reads and turns into screens.
 */
object BasePassModule {

    val channels = Channel<Pair<Any, Any>>()
}
