/*
 * Wraps a funnel-attributes callback in a named function class that passes each attributes object
 * straight through unchanged.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.analytics.analytics_events.attributes.PrinoVexFunnelAttributes

internal class FunnelAttributesHandler(
    private val callback: (PrinoVexFunnelAttributes) -> Unit
) : (PrinoVexFunnelAttributes) -> Unit {

    override fun invoke(attributes: PrinoVexFunnelAttributes) {
        callback.invoke(attributes)
    }
}
