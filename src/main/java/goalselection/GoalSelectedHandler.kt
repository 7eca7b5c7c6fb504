/*
 * Adapts the view model into a plain function that forwards each EventAttributes to
 * zalmeRenClicked.
 */
package goalselection

import tracking.EventAttributes
import app.talbelor.PreSyriLinViewModel

internal class GoalSelectedHandler(
    private val viewModel: PreSyriLinViewModel
) : (EventAttributes) -> Unit {

    override fun invoke(eventAttributes: EventAttributes) {
        viewModel.zalmeRenClicked(eventAttributes)
    }
}
