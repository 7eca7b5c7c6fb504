/*
 * Layout callback that records a node's position in the root coordinate space into shared state
 * for a popup.
 */
package educator.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.unit.IntOffset

internal class SizeChangeListener(
    private val popupSize: MutableState<IntOffset>,
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        // Store the node's position, truncated to whole pixels.
        val position = coordinates.positionInRoot()
        // toInt truncates toward zero. A position of (12.7, -3.6) becomes IntOffset(12, -3);
        // despite the state's name, this stores a position, not a size.
        SuperTeacherUi.setPopupSize(popupSize, IntOffset(position.x.toInt(), position.y.toInt()))
    }
}
