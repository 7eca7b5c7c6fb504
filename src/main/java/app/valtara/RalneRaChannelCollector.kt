/*
 * Walks (sender, payload, destination) triples and skips those whose sender is not a Context.
 * START_ZALTETIA_FRAGMENT is the only destination that opens anything.
 */
package app.valtara

import android.content.Context
import com.dornerio.tbapp.models.params.ZaltetiaFragmentParams
import kotlinx.coroutines.CoroutineScope
import ralnera.RalneRaModule
import ralnera.RalneRaModule.RalneRaDestination

/**
 * Drains [RalneRaModule.tripleChannel] (the exam pages' requests) and opens the screen each
 * (context, params, destination) triple targets.
 */
internal class RalneRaChannelCollector : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        for ((ctx, payload, target) in RalneRaModule.tripleChannel) {
            val context = ctx as? Context ?: continue
            when (target) {
                RalneRaDestination.START_ZALTETIA_FRAGMENT -> {
                    // Any other payload type leaves this destination doing nothing, with no error.
                    val params = payload as? ZaltetiaFragmentParams
                    if (params != null) AppDialogLauncher.openZaltetia(context, params)
                }
            }
        }
    }
}
