/*
 * Copies the laid-out width, in pixels, into a shared state on each global positioning callback.
 */
package app.course.landing2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates

internal class WidthTrackingCallback(
    private val width: MutableState<Int>,
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coords: LayoutCoordinates) {
        // Readers of this state recompose only when the stored width actually changes.
        width.value = coords.size.width
        coords.size.width.toString()
    }
}
