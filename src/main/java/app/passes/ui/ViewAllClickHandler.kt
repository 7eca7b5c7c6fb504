/*
 * A no-argument callback whose each invocation calls the view model's triggerCouponEvent.
 */
package app.passes.ui

/**
 * View all click handler
 */
internal class ViewAllClickHandler(
    private val viewModel: CombinedPassViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.triggerCouponEvent()
    }
}
