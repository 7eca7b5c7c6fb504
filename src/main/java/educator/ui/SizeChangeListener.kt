package educator.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntOffset

internal class SizeChangeListener(
    private val popupSize: MutableState<IntOffset>,
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        // Store the node's position, truncated to whole pixels.
        val position = n1.s_2.e(coordinates)
        // Fractional pixels are truncated toward zero, so 12.9 becomes 12; the stored offset never
        // rounds up.
        SuperTeacherUi.setPopupSize(popupSize, IntOffset(y0.f_2.m(position).toInt(), y0.f_2.n(position).toInt()))
    }
}
