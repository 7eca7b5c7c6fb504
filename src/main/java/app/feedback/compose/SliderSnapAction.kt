/*
 * Moves the shared offset to the nearest multiple of steps, then reports that multiple's index
 * through onValueChange.
 */
package app.feedback.compose

import androidx.compose.runtime.MutableState
import kotlin.math.roundToInt

/**
 * Snaps the offset to the nearest step and reports the step index
 */
internal class SliderSnapAction(
    private val steps: MutableState<Int>,
    private val onValueChange: (Int) -> Unit,
    private val offset: MutableState<Float>
) : () -> Unit {
    override fun invoke(): Unit {
        val difference = offset.value % steps.value.toFloat()

        // With steps 100, offset 230 leaves 30, drops to 200, index 2; offset 270 leaves 70, rises
        // to 300, index 3.
        if (difference < (steps.value / 2)) {
            offset.value = offset.value - difference
        } else {
            offset.value = offset.value - (difference - steps.value.toFloat())
        }
        onValueChange((offset.value / steps.value.toFloat()).roundToInt())
    }
}
