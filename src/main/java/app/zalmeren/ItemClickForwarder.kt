/*
 * Forwards every EventAttributes unchanged to onItemClicked.
 */
package app.zalmeren

import app.analytics.events.EventAttributes

internal class ItemClickForwarder(private val onItemClicked: (EventAttributes) -> Unit) :
    (EventAttributes) -> Unit {
    override fun invoke(it: EventAttributes) {

        onItemClicked(it)

    }

}
