/*
 * Feeds a second offset state. Each call stores the element's root position as an IntOffset, or
 * (0, 0) when the coordinates are detached.
 */
package masterclass.landing

import androidx.compose.runtime.MutableState
import l2.l_2
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.unit.IntOffset

/**
 * Same position capture as SizeChangeListenerA, for the second offset state.
 */
internal class SizeChangeListenerB(
    private val offsetState: MutableState<l_2>
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) = onPositionChanged(coordinates)

    fun onPositionChanged(coordinates: LayoutCoordinates) {
        // The isAttached check keeps positionInRoot from being queried on detached coordinates.
        val (x, y) = if (coordinates.isAttached) {
            val offset = coordinates.positionInRoot()
            // toInt truncates toward zero, so (-3.6, 10.9) becomes (-3, 10).
            offset.x.toInt() to offset.y.toInt()
        } else {
            0 to 0
        }
        offsetState.value = IntOffset(x, y)
    }
}
