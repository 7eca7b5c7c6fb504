/*
 * Holds two text items for the top of a lazy list: a centred title and a centred subtitle. Each
 * picks its colour from the dark-theme check and uses a shared text style.
 */
package app.garlelin.screen

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import theme.SubtitleDark
import theme.SubtitleLight
import app.ui.typography.SubtitleTextStyle
import theme.TitleDark
import theme.TitleLight
import app.ui.typography.TitleTextStyle
import app.ui.theme.isDarkTheme

object SubjectHeaderSection {
    /**
     * Declared as a LazyItemScope extension so it can be handed directly to a lazy list item as
     * its content. The 24 dp top padding sets the title apart from whatever sits above it.
     */
    val titleHeader: @Composable LazyItemScope.() -> Unit = {
        val typography = TitleTextStyle
        val paddingTop = Modifier.padding(top = 24.dp)
        Text(
            text = "Select your subjects",
            modifier = paddingTop,
            color = if (isDarkTheme()) TitleDark else TitleLight,
            textAlign = TextAlign.Center,
            style = typography
        )
    }

    /**
     * Has no padding of its own, so it sits directly under the title item.
     */
    val patternPreference: @Composable LazyItemScope.() -> Unit = {
        val typography = SubtitleTextStyle
        Text(
            text = "As per your test pattern preference",
            color = if (isDarkTheme()) SubtitleDark else SubtitleLight,
            textAlign = TextAlign.Center,
            style = typography
        )
    }
}
