/*
 * Records where a laid-out element sits. On each callback, it writes the element's position in the
 * root, truncated to whole pixels, into offsetState as an IntOffset.
 */
package masterclass.landing

import androidx.compose.runtime.MutableState
import l2.l_2
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.unit.IntOffset

internal class SizeChangeListenerA(
    private val offsetState: MutableState<l_2>
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) = onSizeChanged(coordinates)

    fun onSizeChanged(coordinates: LayoutCoordinates) {
        // Detached coordinates store (0, 0) rather than querying a position. An attached position
        // of (12.7, 40.2) stores (12, 40).
        val (x, y) = if (coordinates.isAttached) {
            val offsetV = coordinates.positionInRoot()
            offsetV.x.toInt() to offsetV.y.toInt()
        } else {
            0 to 0
        }
        offsetState.value = IntOffset(x, y)
    }
}
