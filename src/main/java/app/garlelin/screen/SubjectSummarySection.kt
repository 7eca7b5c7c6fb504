/*
 * Renders the summary card at the bottom of the subject selection. It totals the selected sections
 * across the given buckets and shows the count and total minutes once any are selected. It also
 * offers a Save & Proceed card that calls back only when something is selected. Totals are
 * recomputed from bucketData on every recomposition, so the caller owns all state. A null list, or
 * one with no MyBucket items, yields zeros: the summary row is hidden and the button turns grey.
 */
package app.garlelin.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.bucket.MyBucket
import theme.ButtonTextStyle
import theme.CardBackgroundDark
import theme.DisabledButtonLight
import app.ui.typography.Lime500
import app.ui.theme.isDarkTheme

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SubjectSummary(
    bucketData: List<Any>?,
    onSaveAndProceedClick: () -> Unit,
) {
    // Calculate totals
    var totalSubjectsCount = 0
    var totalDuration = 0
    // Entries that are not MyBucket are skipped, so only buckets count in a mixed list. A null
    // list leaves both totals at zero.
    bucketData?.forEach { bucket ->
        if (bucket is MyBucket) {
            // Each selected section adds the bucket's per-section time. For example,
            // perSectionTime 20 with 3 selected sections adds 60 minutes, and a bucket with
            // nothing selected adds 0.
            totalDuration += bucket.perSectionTime * (bucket.selectedSectionsDataList.size)
            // Counts sections, not buckets, so the "Subjects" figure is the number of selected
            // sections summed over all buckets.
            totalSubjectsCount += bucket.selectedSectionsDataList.size
        }
    }

    Card(
        shape = RoundedCornerShape(1.dp),
        elevation = 5.dp,
    ) {
        // The column background follows the dark-theme check instead of the card's default colour.
        val modifier2 = Modifier.background(if (isDarkTheme()) CardBackgroundDark else Lime500)
        Column(modifier = modifier2) {
            // The summary row appears only when at least one section is selected; otherwise the
            // column holds just the button row.
            if (totalSubjectsCount != 0) {
                val modifier3 = Modifier.fillMaxWidth().padding(top = 14.dp)
                Box(modifier = modifier3) {
                    val subjectsText = buildAnnotatedString {
                        append("Subjects : ")
                        withStyle(style = SpanStyle(color = MaterialTheme.colors.secondaryVariant)) {
                            append(totalSubjectsCount.toString())
                        }
                    }
                    // Both texts share one Box: the count is aligned to the start edge and the
                    // duration to the end edge.
                    val textModifier2 = Modifier.padding(start = 16.dp).align(Alignment.CenterStart)
                    Text(
                        text = subjectsText,
                        modifier = textModifier2
                    )

                    val durationText = buildAnnotatedString {
                        append("Total Test Duration : ")
                        // This id must equal the key in the inlineContent map below, or no icon is
                        // drawn at this spot.
                        appendInlineContent("clockImg")
                        withStyle(style = SpanStyle(color = MaterialTheme.colors.secondaryVariant)) {
                            // The leading space keeps the number apart from the icon; for 60
                            // minutes the text reads "Total Test Duration : [clock] 60 min".
                            append(" $totalDuration min")
                        }
                    }
                    // The "clockImg" placeholder in the duration text is drawn as a clock icon
                    val inlineContent = mapOf(
                        "clockImg" to InlineTextContent(
                            placeholder = Placeholder(
                                width = 12.sp,
                                height = 12.sp,
                                placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter
                            ),
                            children = ClockIconSection.clockIcon
                        )
                    )
                    val modifier4 = Modifier.padding(end = 16.dp).align(Alignment.CenterEnd)
                    Text(
                        text = durationText,
                        modifier = modifier4,
                        inlineContent = inlineContent
                    )
                }
            }
            Row {
                val saveModifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp)
                val saveShape = RoundedCornerShape(8.dp)
                // The card is always clickable. The count check inside onClick makes a click do
                // nothing while nothing is selected, matching the grey background chosen below.
                Card(
                    onClick = {
                        if (totalSubjectsCount > 0) {
                            onSaveAndProceedClick()
                        }
                    },
                    modifier = saveModifier,
                    shape = saveShape,
                ) {
                    val saveButtonText = ButtonTextStyle
                    val textColor = MaterialTheme.colors.onSecondary
                    val modifier6 = Modifier.fillMaxWidth()
                    // Holds the button colour for both states: the theme's secondary colour when
                    // at least one section is selected, and a grey shade only when the count is
                    // zero.
                    val disabledBgColor = if (totalSubjectsCount > 0) {
                        MaterialTheme.colors.secondary
                    } else {
                        // In dark theme the grey is a fixed colour literal; in light theme it is
                        // the DisabledButtonLight theme colour.
                        val enabled = isDarkTheme()
                        if (enabled) {
                            Color(0xFF54575E)
                        } else {
                            DisabledButtonLight
                        }
                    }
                    // The background is applied before the vertical padding, so the rounded fill
                    // covers the padding too and the label sits 8 dp inside it.
                    val bgAndBorder = modifier6
                        .background(disabledBgColor, RoundedCornerShape(8.dp))
                        .padding(vertical = 8.dp)
                    // The text colour stays onSecondary in both states; only the fill behind it
                    // changes.
                    Text(
                        text = "Save & Proceed",
                        modifier = bgAndBorder,
                        color = textColor,
                        textAlign = TextAlign.Center,
                        style = saveButtonText
                    )
                }
            }
        }
    }
}
