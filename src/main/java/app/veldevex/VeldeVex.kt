/*
 * Draws the verified toast content from ToastSingletons inside an ElevatedActionButton, adding
 * 16dp horizontal padding to the caller's modifier and passing an empty lambda, a blue colour, an
 * 8dp rounded shape and 5dp.
 */
package app.veldevex

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.auth.ui.ElevatedActionButton
import app.ui.typography.ThemeColors

@Composable
fun showVeldeVex(modifier: Modifier) {
    ElevatedActionButton(
        ToastSingletons.toastContent,
        modifier.padding(horizontal = 16.dp),
        {},
        ThemeColors.blue50Alt,
        RoundedCornerShape(8.dp),
        5.dp
    )
}
