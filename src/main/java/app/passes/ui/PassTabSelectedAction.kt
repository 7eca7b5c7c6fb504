package app.passes.ui

// Pass tab selected
internal class PassTabSelectedAction(
    private val track: (String, String) -> Unit,
    private val viewModel: CombinedPassViewModel
) : Function0<Unit> {
    /**
     * Sets productType to "passPage", the value other code compares against "talneVik" to choose
     * pass-specific content.
     */
    override fun invoke() {
        track("PassSelected", "tabSwitched")
        viewModel.setProductType("passPage")
    }
}
