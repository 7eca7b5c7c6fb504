/*
 * Forwards funnel attributes to the repository's current poll funnel listener, dropping them when
 * none is set.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.analytics.analytics_events.attributes.PrinoVexFunnelAttributes

internal class FunnelAttributesCallback(
    private val repo: LivePollingRepo
) : (PrinoVexFunnelAttributes) -> Unit {

    override fun invoke(attributes: PrinoVexFunnelAttributes) {
        // The listener is looked up on each call, not captured at construction.
        repo.getPollFunnelListener()?.onValue(attributes)
    }
}
