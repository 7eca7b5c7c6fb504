/*
 * Drag callback that consumes each pointer change and moves a shared horizontal offset, pinning it
 * near maxValue at the top and resetting it to zero at or below limit.
 */
package app.feedback.compose

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.consumeAllChanges

/** Handles horizontal drags on the slider rating, clamping the offset
 */
internal class SliderDragHandler(
    private val maxValue: MutableState<Float>,
    private val steps: MutableState<Int>,
    private val limit: Float,
    private val offset: MutableState<Float>
) : (PointerInputChange, Offset) -> Unit {
    override fun invoke(change: PointerInputChange, dragAmount: Offset): Unit =
        onDrag(change, dragAmount)

    private fun onDrag(change: PointerInputChange, dragAmount: Offset) {
        change.consumeAllChanges()
        // steps.value / 2 is integer division: with maxValue 500 and steps 101 it adds 50, so
        // offset 430 dragged by 30 gives 510 and is pinned at 450.
        if (maxValue.value <= offset.value + dragAmount.x + (steps.value / 2)) {
            offset.value = maxValue.value - (steps.value / 2)
        } else if (limit >= offset.value + dragAmount.x) {
            // Resets to zero rather than to limit.
            offset.value = 0f
        } else {
            offset.value = offset.value + dragAmount.x
        }
    }
}
