/*
 * Forwards each LayoutCoordinates value it receives to the positioning callback unchanged.
 */
package masterclass.landing

import androidx.compose.ui.layout.LayoutCoordinates

class LayoutCoordinatesCallback(
    private val onPositioned: (LayoutCoordinates) -> Unit
) : Function1<LayoutCoordinates, Unit> {
    override fun invoke(p1: LayoutCoordinates) {
        onPositioned(p1)
    }
}
