/*
 * Holds one reusable composable lambda that draws a fixed 24dp ticket icon from the UI kit
 * drawables.
 */
package app.talnevik.intro

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.dornerio.ui_kit.R

object ComposableSingletons {
    /**
     * The String argument is ignored, so every call draws the same icon whatever value is passed.
     */
    val ticketIconContent: @Composable (String) -> Unit =
        { _: String ->
            Image(
                painter = painterResource(
                    id = R.drawable.ic_test_pass_small_ticket,
                ),
                contentDescription = " ",
                modifier = Modifier.size(24.dp),
            )
        }
}
