/*
 * Supplies the clock icon that the subject summary draws inside its duration text as inline
 * content. The string argument passed in by InlineTextContent is ignored. The icon fills its
 * placeholder and is tinted with the theme's secondaryVariant colour.
 */
package app.garlelin.screen

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.dornerio.tbapp.test.R

object ClockIconSection {
    val clockIcon: @Composable (String) -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_clock_new_black),
            contentDescription = "",
            modifier = Modifier.fillMaxSize(),
            tint = MaterialTheme.colors.secondaryVariant
        )
    }
}
