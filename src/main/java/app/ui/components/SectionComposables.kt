/*
 * Draws section headings in Compose. InfoRow puts a thin colored bar beside a title and sizes the
 * bar to the title's height. SectionHeader reuses InfoRow with its start, top and bottom padding
 * set to zero. When isHeaderVisible is true, it also adds a clickable "view all" label at the
 * row's end that calls onViewAllClick.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.theme.actionTextStyle
import app.ui.theme.h6
import app.ui.theme.themeAccentColor
import com.dornerio.tbapp.ui.R

@Composable
fun InfoRow(
    text: String,
    modifier: Modifier = Modifier,
    paddingTop: Dp = 48.dp,
    textColor: Color = themeAccentColor(),
    paddingStart: Dp = 16.dp,
    paddingBottom: Dp = 16.dp
) {
    // IntrinsicSize.Min makes the row only as tall as its children's minimum intrinsic height,
    // which is the text here. Without it, the bar's fillMaxHeight would stretch to all available
    // height instead of matching the title.
    Row(
        modifier = modifier
            .padding(
                start = paddingStart,
                top = paddingTop,
                end = 16.dp,
                bottom = paddingBottom
            )
            .height(IntrinsicSize.Min)
    ) {
        // Vertical accent bar drawn in the given color
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(topEnd = 8.dp, bottomEnd = 8.dp))
                .fillMaxHeight()
                .offset(x = 0.dp)
                .width(2.dp)
                .background(textColor)
        )
        // Leaves an 8 dp gap between the bar and the title.
        Spacer(modifier = Modifier.width(8.dp))
        // The title always uses the theme's onSurface color, so textColor affects only the bar.
        Text(
            text,
            color = MaterialTheme.colors.onSurface,
            style = h6()
        )
    }

}

/**
 * Always shows the title; isHeaderVisible only decides whether the "view all" link is added.
 */
@Composable
fun SectionHeader(
    text: String,
    isHeaderVisible: Boolean = true,
    modifier: Modifier = Modifier,
    textColor: Color = themeAccentColor(),
    onViewAllClick: () -> Unit,
) {
    // SpaceBetween pins the title to the start and the link to the end.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f, fill = false) caps the title at the space left after the link, so a long
        // title shrinks instead of pushing the link out, and a short one is not stretched. The
        // zero paddings replace InfoRow's defaults of 48/16/16 dp, but its fixed 16 dp end padding
        // still applies.
        InfoRow(
            text,
            modifier = Modifier
                .weight(1f, fill = false)
                .wrapContentWidth(),
            paddingTop = 0.dp,
            textColor = textColor,
            paddingStart = 0.dp,
            paddingBottom = 0.dp
        )
        if (isHeaderVisible) {
            Text(
                stringResource(R.string.view_all),
                modifier = Modifier.composed {
                    // composed allows remember inside the modifier, which keeps one interaction
                    // source across recompositions. Setting indication to null removes the press
                    // ripple.
                    clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) { onViewAllClick() }
                },
                color = MaterialTheme.colors.primary,
                style = actionTextStyle()
            )
        }
    }
}
