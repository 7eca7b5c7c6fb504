/*
 * Shifts a popup down by the y value held in anchorSize and keeps x at zero; the density passed in
 * is not read.
 */
package app.feedback.compose

import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

/**
 * Calculates the offset for a Popup
 */
internal class PopupOffsetProvider(private val anchorSize: State<IntOffset>) : (Density) -> IntOffset {
    override fun invoke(density: Density): IntOffset = calculateOffset(density)

    private fun calculateOffset(density: Density): IntOffset = IntOffset(x=0, y=anchorSize.value.y)
}
