/*
 * Provides a tinted clock image and a static "Add" label drawn to look like a button. The icon has
 * the (String) shape used for inline text content and ignores its argument. Its tint comes from
 * the dark-theme check rather than from MaterialTheme. The label has no click handling of its own,
 * so any action must come from the composable that wraps it.
 */
package app.garlelin.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dornerio.tbapp.test.R
import theme.ButtonTextStyle
import theme.IconTintDark
import theme.IconTintLight
import app.ui.theme.isDarkTheme

object TimerInfoSection {
    val timerIcon: @Composable (String) -> Unit = {
        Image(
            painter = painterResource(R.drawable.ic_clock_new_black),
            contentDescription = "",
            modifier = Modifier.fillMaxSize(),
            colorFilter = ColorFilter.tint(if (isDarkTheme()) IconTintDark else IconTintLight)
        )
    }

    /**
     * The outer padding is applied before the background, so the 16 dp side and 12 dp vertical
     * margins stay outside the rounded fill.
     */
    val addButton: @Composable () -> Unit = {
        val typography = ButtonTextStyle
        val textColor = MaterialTheme.colors.onSecondary
        val textStyle = TextAlign.Center
        val modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp)
        val background = MaterialTheme.colors.secondary
        val shape = RoundedCornerShape(8.dp)
        val modifier2 = modifier.background(background, shape)
        val modifier3 = modifier2.padding(vertical = 8.dp)
        Text(text = "Add", modifier = modifier3, color = textColor, textAlign = textStyle, style = typography)
    }
}
