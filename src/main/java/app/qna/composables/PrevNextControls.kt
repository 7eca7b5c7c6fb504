/*
 * Renders two bottom navigation bars, each with a Previous and a Next button. One steps through
 * numbered pages and the other moves between questions identified by strings. Neither bar holds
 * state: each one only reports the requested target through its callback, and the caller must
 * recompose it with the new position before the buttons' enabled states change. Both bars use the
 * same shadowed, surface-coloured row holding two equal-width buttons with a fixed gap between
 * them.
 */
package app.qna.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.components.TextIconButton
import app.ui.components.TextOnlyIconButton
import app.ui.theme.isDarkTheme
import app.ui.modifiers.coloredShadow
import app.ui.theme.Blue50Alt
import app.ui.theme.Lime500

/**
 * Pager over zero-based page indices: onClick receives the index the user asked for, and the bar
 * reflects it only once the caller passes it back as currentPageIndex.
 */
@Composable
fun PageNavigation(
    currentPageIndex: Int = 0,
    totalPages: Int,
    onClick: (Int) -> Unit
){

    // Shadow colour and alpha follow the theme, .3f in dark mode against .06f in light.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .coloredShadow(
                if(isDarkTheme()) Color(0xFF080809) else Blue50Alt,
                if(isDarkTheme()) .3f else .06f
            )
            .background(
                color = MaterialTheme.colors.surface
            )
            .padding(
                horizontal = 16.dp,
                vertical = 12.dp
            ),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // Disabled on the first page; with currentPageIndex 0 nothing can be requested, while with
        // 3 a tap asks for page 2.
        TextOnlyIconButton(
            text = stringResource(id = com.dornerio.tbapp.qna_module.R.string.previous),
            modifier = Modifier.weight(1f),
            padding = PaddingValues(
                start = 26.dp,
                top = 12.dp,
                end = 26.dp,
                bottom = 12.dp
            ),
            textColor = Color.White,
            enabled = currentPageIndex > 0,
            onClicked = {
                onClick(currentPageIndex - 1)
            }
        )
        // The gap is fixed, and the two weight(1f) buttons split the remaining width equally.
        Spacer(modifier = Modifier.width(16.dp))
        // Enabled only while a later page exists: with totalPages 5, index 4 disables it because 4
        // < 4 is false. With totalPages 0 or 1 and the default index 0, both buttons end up
        // disabled.
        TextIconButton(
            text = stringResource(id = com.dornerio.tbapp.qna_module.R.string.next),
            modifier = Modifier.weight(1f),
            padding = PaddingValues(
                start = 26.dp,
                top = 12.dp,
                end = 26.dp,
                bottom = 12.dp
            ),
            containerColor = MaterialTheme.colors.onSurface,
            iconColor = Lime500,
            enabled = currentPageIndex < totalPages - 1,
            onClicked = {
                onClick(currentPageIndex + 1)
            }
        )
    }
}

/**
 * Question variant: an empty string means there is no neighbour in that direction, and a non-empty
 * one is handed back unchanged to the matching callback.
 */
@Composable
fun QuestionNavigation(
    prevQuestion: String,
    nextQuest: String,
    onPrevClick: (String) -> Unit,
    onNextClick: (String) -> Unit,
){

    // Same styling as PageNavigation, so the two bars look identical.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .coloredShadow(
                if(isDarkTheme()) Color(0xFF080809) else Blue50Alt,
                if(isDarkTheme()) .3f else .06f
            )
            .background(
                color = MaterialTheme.colors.surface
            )
            .padding(
                horizontal = 16.dp,
                vertical = 12.dp
            ),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // The tap forwards the prevQuestion value captured in this composition, and an empty value
        // keeps the button disabled.
        TextOnlyIconButton(
            text = stringResource(id = com.dornerio.tbapp.qna_module.R.string.previous),
            modifier = Modifier.weight(1f),
            padding = PaddingValues(
                start = 26.dp,
                top = 12.dp,
                end = 26.dp,
                bottom = 12.dp
            ),
            textColor = Color.White,
            enabled =
            prevQuestion.isNotEmpty(),
            onClicked = {
                onPrevClick(prevQuestion)
            }
        )
        Spacer(modifier = Modifier.width(16.dp))
        // Mirrors the previous button: it is enabled only for a non-empty nextQuest, which is
        // passed to onNextClick.
        TextIconButton(
            text = stringResource(id = com.dornerio.tbapp.qna_module.R.string.next),
            modifier = Modifier.weight(1f),
            padding = PaddingValues(
                start = 26.dp,
                top = 12.dp,
                end = 26.dp,
                bottom = 12.dp
            ),
            containerColor = MaterialTheme.colors.onSurface,
            iconColor = Lime500,
            enabled =
                nextQuest.isNotEmpty(),
            onClicked = {
                onNextClick(nextQuest)
            }
        )
    }
}
