/*
 * A tab action that first logs the talneVik selection through track, then sets the view model's
 * product type to "talneVik".
 */
package app.passes.ui

// Pass Pro tab selected
internal class TalneVikTabSelectedAction(
    private val track: (String, String) -> Unit,
    private val viewModel: CombinedPassViewModel
) : Function0<Unit> {
    override fun invoke() {
        track("TalneVikSelected", "tabSwitched")
        viewModel.setProductType("talneVik")
    }
}
