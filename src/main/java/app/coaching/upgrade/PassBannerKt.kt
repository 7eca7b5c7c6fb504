/*
 * Renders a promotional card that advertises an extra pass and the number of mock tests. The
 * caller's modifier first gets a colored shadow whose strength depends on `isDarkSurface()`. It is
 * then clipped to a rounded shape and filled with the focus color. Inside, a `ConstraintLayout`
 * puts a logo tile on the left, with two lines of text to its right: a partly bold title and a
 * subtitle that inserts `mockTestCount` as given.
 */
package app.coaching.upgrade

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.ui.modifiers.coloredShadow
import app.ui.theme.isDarkSurface
import app.ui.typography.baseTextStyle
import app.ui.typography.bodyTextStyle
import app.ui.typography.resolveFocusColor
import app.ui.typography.resolveHintColor
import app.ui.typography.resolveSecondaryTextColor
import com.dornerio.tbapp.resource_module.R

@Composable
fun MockTestBanner(
    modifier: Modifier = Modifier,
    mockTestCount: String
) {
    // The card casts a stronger, tighter shadow on dark surfaces
    val shadowModifier: Modifier = if (isDarkSurface()) {
        // The dark and light branches pass the same values except the second argument (0.4f
        // against 0.1f) and the fourth (6.dp against 7.dp).
        val hintColor = MaterialTheme.colors.resolveHintColor()
        val resolvedModifier2 = modifier.coloredShadow(
            hintColor,
            0.4f,
            8.dp,
            6.dp,
            4.dp,
            0.dp
        )
        resolvedModifier2
    } else {
        val hintColor2 = MaterialTheme.colors.resolveHintColor()
        val modifier2 = modifier.coloredShadow(
            hintColor2,
            0.1f,
            8.dp,
            7.dp,
            4.dp,
            0.dp
        )
        modifier2
    }
    // The shadow modifier comes before `clip`, so the rounded clip does not cut off the shadow.
    // `background` comes after `clip`, so the fill follows the 8 dp corners.
    val passCardModifier: Modifier = shadowModifier
        .fillMaxSize()
        .wrapContentHeight()
        .clip(RoundedCornerShape(8.dp))
        .background(MaterialTheme.colors.resolveFocusColor())
    Box(modifier = passCardModifier) {
        val dashedBackgroundModifier = Modifier

        // In light mode a vertical gradient is painted over the card's focus color. In dark mode
        // the plain modifier leaves that color showing.
        val a2 = (
            if (!isDarkSurface()) {
                dashedBackgroundModifier.background(
                    Brush.verticalGradient(
                        listOf(
                            Color(0xFFFDFDFF),
                            Color(0xFFF0F4FF)
                        )
                    )
                )
            } else {
                dashedBackgroundModifier
            }
            )
            .fillMaxWidth()
            .wrapContentHeight()

        ConstraintLayout(modifier = a2) {
            val (titleTag, subTitleTag, logoTag) = createRefs()

            // The logo tile repeats the card's shadow rule, but its light-mode fourth argument is
            // 8.dp rather than the card's 7.dp.
            Box(
                modifier = Modifier
                    .size(40.dp)
                    .coloredShadow(
                        MaterialTheme.colors.resolveHintColor(),
                        if (isDarkSurface()) 0.4f else 0.1f,
                        8.dp,
                        if (isDarkSurface()) 6.dp else 8.dp,
                        4.dp,
                        0.dp
                    )
                    .clip(RoundedCornerShape(8.dp))
                    .background(MaterialTheme.colors.resolveFocusColor())
                    .constrainAs(logoTag) {
                        // Linking both top and bottom with 16 dp margins centers the tile
                        // vertically. Because the layout wraps its height, the tile keeps it at
                        // least 16 + 40 + 16 = 72 dp tall.
                        start.linkTo(parent.start, 16.dp)
                        top.linkTo(parent.top, 16.dp)
                        bottom.linkTo(parent.bottom, 16.dp)
                    }
            ) {
                // A 26 dp icon centered in the 40 dp tile leaves 7 dp on each side.
                Image(
                    painterResource(R.drawable.ic_pass_selected_both_theme),
                    "pass logo",
                    Modifier
                        .size(26.dp)
                        .align(Alignment.Center)
                )
            }

            val annotatedBuilder = AnnotatedString.Builder()
            annotatedBuilder.append("Also get ")
            // `pushStyle` returns an index, and `pop` with that index closes the bold span. Only
            // the middle segment ends up bold; the text before and after keeps the normal weight.
            val pushStyleId = annotatedBuilder.pushStyle(
                SpanStyle(fontWeight = FontWeight.Bold)
            )
            // Popping in `finally` ensures the bold span is closed even if `append` throws.
            try {
                annotatedBuilder.append("Example Plus")
            } finally {
                annotatedBuilder.pop(pushStyleId)
            }
            annotatedBuilder.append(" free Worth \u20b9499")
            val annotatedString = annotatedBuilder.toAnnotatedString()
            // The title uses the base style at a fixed 12 sp.
            val textStyle = baseTextStyle().copy(fontSize = 12.sp)
            val s0Color = MaterialTheme.colors.onSurface
            val fillMaxWidthModifier = Modifier.fillMaxWidth()
            // The title starts 10 dp after the logo and lines up with its top. `fillToConstraints`
            // stretches its width to 12 dp short of the parent's end, so long text wraps instead
            // of overflowing.
            val titleConstrainedModifier = fillMaxWidthModifier.constrainAs(titleTag) {
                start.linkTo(logoTag.end, 10.dp)
                top.linkTo(logoTag.top)
                end.linkTo(parent.end, 12.dp)
                width = Dimension.fillToConstraints
            }
            Text(
                text = annotatedString,
                modifier = titleConstrainedModifier,
                color = s0Color,
                textAlign = TextAlign.Start,
                style = textStyle
            )

            // The count is joined in without formatting, so "500" yields "All exams covered with
            // 500+ Mock tests " with a trailing space. An empty count leaves "with + Mock tests".
            val mockTestString = "All exams covered with " + mockTestCount + "+ Mock tests "
            val defaultTextStyle = bodyTextStyle()
            val s0Color2 = MaterialTheme.colors.resolveSecondaryTextColor()
            val fillMaxWidthModifier2 = Modifier
                .fillMaxWidth()
                .padding(top = 2.dp)
            // The subtitle shares the title's start edge and keeps a 16 dp end margin. Its top
            // links to the title and its bottom to the logo's bottom, so it sits within that
            // vertical span, pushed down a further 2 dp by the top padding.
            val descriptionConstrainedModifier = fillMaxWidthModifier2.constrainAs(subTitleTag) {
                start.linkTo(titleTag.start)
                top.linkTo(titleTag.bottom)
                end.linkTo(parent.end, 16.dp)
                bottom.linkTo(logoTag.bottom)
                width = Dimension.fillToConstraints
            }
            Text(
                text = mockTestString,
                modifier = descriptionConstrainedModifier,
                color = s0Color2,
                textAlign = TextAlign.Start,
                style = defaultTextStyle
            )
        }
    }
}
