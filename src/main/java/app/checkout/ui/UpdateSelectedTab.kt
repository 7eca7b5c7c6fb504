package app.checkout.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates

/**
 * Stores the measured height of the positioned layout in [selectedTab].
 */
internal class UpdateSelectedTab(
    private val selectedTab: MutableState<Int>,
) : (LayoutCoordinates) -> Unit {
    /**
     * Despite the name, the stored value is the layout's pixel height, not a tab index.
     */
    override fun invoke(layoutCoordinates: LayoutCoordinates) {
        val index = layoutCoordinates.size.height
        // Writing the state on each placement triggers recomposition of readers when height
        // changes.
        selectedTab.value = index
        // The string result is discarded.
        index.toString()
    }
}
