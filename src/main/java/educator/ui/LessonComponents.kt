/*
 * Composables for lesson lists: a topic header strip, a subject chip and a clickable lesson card.
 * The card nests a fixed-width ConstraintLayout in a shadowed rounded Surface and hands the layout
 * scope, lesson and callback to LessonContent.
 */
package educator.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.dornerio.tbapp.models.tb_super.faculty.individualEducator.LessonModel
import app.ui.typography.accent
import app.ui.typography.appFontFamily
import app.ui.typography.cardShadow
import app.ui.typography.primaryLight
import app.ui.typography.quaternary
import app.ui.typography.smallC2
import app.ui.typography.textHigh
import app.ui.typography.topicHeaderBackground
import app.ui.modifiers.coloredShadow

/**
 * Strip with only its top-start corner rounded, showing a topic name; its size comes from the
 * caller's modifier, since the inner text only fills the width.
 */
@Composable
fun TopicHeader(
    name: String,
    modifier: Modifier = Modifier
) {
    val headerShape = RoundedCornerShape(topStart = 34.dp)
    Box(
        modifier = modifier.background(topicHeaderBackground, headerShape)
    ) {
        // One line with ellipsis: a name wider than the box minus 22dp on each side is truncated
        // rather than wrapping or growing the header.
        Text(
            text = name,
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Center)
                .padding(start = 22.dp, end = 22.dp),
            color = textHigh,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TextStyle(
                fontSize = 8.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = appFontFamily,
                letterSpacing = 0.25.sp,
                lineHeight = 16.sp
            )
        )
    }
}

/**
 * Small chip with 2dp corners showing a subject name in the theme's accent color.
 */
@Composable
fun SubjectLabel(
    subject: String,
    modifier: Modifier = Modifier
) {
    val backgroundColor = if (!MaterialTheme.colors.isLight) quaternary else primaryLight
    Surface(
        modifier = modifier.clip(RoundedCornerShape(2.dp)),
        color = backgroundColor
    ) {
        Box {
            Text(
                text = subject,
                modifier = Modifier
                    .align(Alignment.Center)
                    .wrapContentWidth()
                    .padding(start = 4.dp, end = 4.dp),
                color = MaterialTheme.colors.accent,
                textAlign = TextAlign.Center,
                style = smallC2
            )
        }
    }
}

/**
 * Shows one lesson as a card and reports taps by passing that lesson to onClick.
 */
@Composable
fun LessonCard(
    lesson: LessonModel,
    modifier: Modifier = Modifier,
    extraModifier: Modifier? = null,
    onClick: (LessonModel) -> Unit
) {
    val cardShape = RoundedCornerShape(12.dp)

    // The height wraps the content, and coloredShadow draws the card shadow from the theme's
    // cardShadow color.
    Surface(
        modifier = modifier
            .wrapContentHeight()
            .coloredShadow(MaterialTheme.colors.cardShadow, 0.1f, 12.dp, 12.dp, 8.dp, 0.dp),
        shape = cardShape
    ) {
        // Starts again from the caller's modifier; clickable comes before padding, so the 16dp
        // start and top padding are part of the tap area, and the layout is fixed at 256dp wide.
        val layoutModifier = modifier
            .clickable { onClick(lesson) }
            .padding(start = 16.dp, top = 16.dp)
            .width(256.dp)
            .wrapContentHeight()

        // The library's ConstraintLayout remembers the measurer, scope and remeasure state and
        // re-measures when the content's helpers change.
        ConstraintLayout(modifier = layoutModifier, optimizationLevel = 257) {
            // LessonContent is built with this layout scope, the lesson and onClick, and the
            // object it returns is invoked at once inside the layout's content block.
            LessonContent(this, 0, {}, lesson, onClick)()
        }
    }
}
