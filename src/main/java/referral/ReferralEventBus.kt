/*
 * Delivers posted pairs through a rendezvous channel, launching one IO coroutine per post so the
 * caller does not wait for a receiver.
 */
package referral

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

// Hands posted pairs to whoever receives from pairFlow
object ReferralEventBus {
    val pairFlow: Channel<Pair<Any, Any>> = Channel()
    fun post(pair: Pair<Any, Any>) {
        CoroutineScope(Dispatchers.IO).launch {
            pairFlow.send(pair)
        }
    }
}
