/*
 * Holds a shared composable lambda with a RowScope receiver that draws a fixed, centered white
 * label in the action text style.
 */
package app.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import app.ui.theme.actionTextStyle

object ButtonComposables {

    /**
     * Stored as a value, so callers can pass it directly to any slot expecting a RowScope content
     * lambda.
     */
    val content: @Composable RowScope.() -> Unit = {
        Text(
            "Yes",
            color = Color.White,
            textAlign = TextAlign.Center,
            style = actionTextStyle()
        )
    }

}
