/*
 * Draws a toggle switch on a Canvas as a rounded track with a circular thumb that slides between
 * the two ends when tapped. Local state seeded from checked is flipped on each tap and reported
 * through onCheckedChange, and it drives the colors and the animated thumb position.
 */
package app.auth.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.material.SwitchColors
import androidx.compose.material.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import s.y0_2

@Composable
fun Switch(
    modifier: Modifier = Modifier,
    checked: Boolean = false,
    colors: SwitchColors = SwitchDefaults.colors(),
    onCheckedChange: (Boolean) -> Unit,
    width: Dp = 32.dp,
    height: Dp = 20.dp,
    padding: Dp = 2.dp,
) {
    // Keyed on checked, so a new value from the caller resets the local state.
    val isChecked = remember(checked) { mutableStateOf(value = checked) }

    // Thumb radius; with the defaults it is 20/2 - 2 = 8dp.
    val size = height / 2 - padding

    val trackColor by colors.trackColor(true, isChecked.value)

    val thumbColor by colors.thumbColor(true, isChecked.value)

    val targetPosition = with(LocalDensity.current) {
        when (isChecked.value) {
            // With the defaults, the checked center is 32 - 8 - 2 = 22dp and the unchecked center
            // is 8 + 2 = 10dp.
            true -> width - size - padding
            false -> size + padding
        }.toPx()
    }

    val position = animateFloatAsState(targetValue = targetPosition)

    Canvas(
        modifier = y0_2.o(y0_2.A(modifier, width), height).alpha(1f)
            .pointerInput(Unit) {
                detectTapGestures {
                    isChecked
                        .apply {
                            // The state flips first, so the callback receives the new value.
                            value = !value
                            onCheckedChange(value)
                        }
                }
            },
    ) {
        drawRoundRect(
            color = trackColor,
            cornerRadius = CornerRadius(x = 10.dp.toPx()),
        )

        drawCircle(
            color = thumbColor,
            radius = size.toPx(),
            center = Offset(x = position.value, y = this.size.height / 2),
        )
    }
}
