/*
 * Supplies a composable that draws a checkmark image filling its bounds. It picks one of two
 * drawable resources according to the dark-theme check. Its (String) parameter has the shape
 * InlineTextContent expects for its children, but the string is never read.
 */
package app.garlelin.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import com.dornerio.tbapp.test.R
import app.ui.theme.isDarkTheme

object CheckmarkIconSection {
    val checkmarkIcon: @Composable (String) -> Unit = {
        val painter: Painter = if (isDarkTheme()) {
            painterResource(R.drawable.ic_checkmark_blue40)
        } else {
            painterResource(R.drawable.ic_checkmark_blue60)
        }
        val modifier = Modifier.fillMaxSize()
        Image(painter = painter, contentDescription = "", modifier = modifier)
    }
}
