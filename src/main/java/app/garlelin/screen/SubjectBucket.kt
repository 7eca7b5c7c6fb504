/*
 * Draws one tappable card for a bucket of subjects, with a status row beneath it. Every color and
 * text choice depends on whether the bucket's selected-sections list has entries. Taps go back to
 * the caller through two callbacks: optional buckets report the checked value they want, and other
 * buckets report only their id. Nothing is changed here, so the caller must supply an updated item
 * before the checkbox, colors or counts change. isSubjectInBucket provides the "has subjects" test
 * that the border, background, text colors and both status strings share.
 */
package app.garlelin.screen

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Card
import androidx.compose.material.Checkbox
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.bucket.MyBucket
import app.ui.theme.isDarkSurface
import app.ui.typography.cardSurfaceDark
import app.ui.typography.cardSurfaceLight
import app.ui.typography.headlineLarge
import app.ui.typography.headlineMedium
import app.ui.typography.highlightedText
import app.ui.typography.inactiveOutline
import app.ui.typography.inactiveStroke
import app.ui.typography.inactiveTitle
import app.ui.typography.secondaryText
import app.ui.typography.selectedBorderDark
import app.ui.typography.selectedBorderLight
import app.ui.typography.selectedSurface
import com.google.accompanist.flowlayout.FlowRow
import com.dornerio.tbapp.test.R

/**
 * Emits a column holding the bordered card and then the status row. The card shows the title, the
 * comma-joined subject names and either a checkbox or an arrow. The status row has a tick and
 * count on the left and a clock and minutes on the right. The opt-in is needed because the
 * clickable Material Card overload is experimental.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun renderBucket(
    item : MyBucket,
    onSelectBucket: (String) -> Unit,
    onOptionalBucketClick: (String, Boolean) -> Unit,
){
    val context: Context = LocalContext.current
    // True exactly when the list has at least one entry, the same test isSubjectInBucket applies
    // to sectionSize below. Here it picks the title's color and style and decides whether names
    // are listed.
    val isSectionsEnabled = item.selectedSectionsDataList.isNotEmpty()
    val isExpanded = remember { mutableStateOf(true) }
    val sectionSize = item.selectedSectionsDataList.size
    // For example, sectionSize 0 gives false (inactive outline, plain surface, "Choose max" text),
    // and 2 gives true.
    val isSubjectInBucket = isSubjectInBucket(sectionSize)
    Column(
        modifier = Modifier
            .padding(start = 16.dp, top = 24.dp, end = 16.dp)
    ) {
        // A half-dp outline whose color comes from two switches, selection and isDarkSurface,
        // giving four possible colors.
        val borderStroke = BorderStroke(
            .5.dp,
            if (isSubjectInBucket) {
                if (isDarkSurface()) selectedBorderDark else selectedBorderLight
            } else {
                if (isDarkSurface()) inactiveStroke else inactiveOutline
            }
        )
        val backgroundColor = if (isSubjectInBucket) {
            if (isDarkSurface()) Color(0x080033BA) else selectedSurface
        } else if (isDarkSurface()) cardSurfaceDark else cardSurfaceLight
        // For optional buckets a tap asks for the opposite of the checked flag read when this was
        // composed, so tapping an unchecked card sends true. Non-optional buckets only pass
        // bucketId on to onSelectBucket.
        Card(
            onClick = {
                if (item.isOptionalBucket)
                    onOptionalBucketClick(item.bucketId, !item.isOptionalBucketChecked)
                else {
                    onSelectBucket(item.bucketId)
                }
            },
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(8.dp),
            backgroundColor = backgroundColor,
            border = borderStroke,
            elevation = 10.dp
        ) {
            // The inner box background follows the same selection and theme split as the card, but
            // the dark selected case uses its own color.
            val headerColor = if (isSubjectInBucket) {
                if (isDarkSurface()) Color(0) else selectedSurface
            } else if (isDarkSurface()) cardSurfaceDark else cardSurfaceLight
            Box(
                modifier = Modifier
                    .padding(16.dp)
                    .background(headerColor)
            ) {
                Column(
                    modifier = Modifier.align(Alignment.CenterStart)
                ) {
                    val subjects = item.selectedSectionsDataList
                    // A null bucketName shows as empty text. Once sections exist, the title
                    // switches to the highlighted color and the larger headline.
                    Text(
                        text = item.bucketName ?: "",
                        color = if (isSectionsEnabled) MaterialTheme.colors.highlightedText
                        else if (isDarkSurface()) inactiveOutline else inactiveTitle,
                        style = if (isSectionsEnabled) headlineLarge() else headlineMedium()
                    )
                    if (isSectionsEnabled) {
                        // Each name is a separate Text so the FlowRow can wrap them onto new lines
                        // as the width runs out.
                        FlowRow {
                            // Subject names joined by ", " with no separator after the last one
                            subjects.forEachIndexed { index, section ->
                                val name = if (index == subjects.size - 1) {
                                    // A null entry or null name becomes empty text, though a
                                    // non-last entry still shows ", ". For example, names A, B, C
                                    // render as "A, ", "B, " and "C".
                                    section?.name ?: ""
                                } else {
                                    "${section?.name ?: ""}, "
                                }
                                Text(
                                    text = name,
                                    color = MaterialTheme.colors.highlightedText,
                                    style = headlineMedium()
                                )
                            }
                        }
                    }
                }

                // Optional buckets get a checkbox at the end. Its onCheckedChange already carries
                // the new value, which goes unchanged to the same callback the card click uses.
                if (item.isOptionalBucket) {
                    Checkbox(
                        checked = item.isOptionalBucketChecked,
                        onCheckedChange = { onOptionalBucketClick(item.bucketId, it) },
                        modifier = Modifier.align(Alignment.CenterEnd)
                    )
                } else {
                    // Non-optional buckets show a fixed 16 by 9 dp arrow, cropped to fit, with an
                    // empty content description.
                    Image(
                        painter = painterResource(R.drawable.ic_artboard__down_arrow),
                        contentDescription = "",
                        modifier = Modifier
                            .align(Alignment.CenterEnd)
                            .size(16.dp, 9.dp),
                        contentScale = ContentScale.Crop
                    )
                }
            }
        }
        // Status row 2 dp below the card, with both texts in one Box aligned to opposite edges and
        // each kept to a single line.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 2.dp)
        ) {
            // The "tick" key must match the id passed to appendInlineContent below for the icon to
            // be placed in the 16 sp slot.
            val tickContent = mapOf(
                "tick" to InlineTextContent(
                    Placeholder(16.sp, 16.sp, PlaceholderVerticalAlign.Center)
                ) {
                    Icon(imageVector = Icons.Filled.CheckCircle, contentDescription = "")
                }
            )
            // The tick appears only when subjects exist. Optional buckets always read "(Optional)"
            // whatever the count; other buckets show the count or the max-selectable prompt. For
            // example, 3 subjects in a non-optional bucket give tick + " 3 Subject Added".
            val statusText = buildAnnotatedString {
                if (isSubjectInBucket) {
                    appendInlineContent("tick")
                }
                if (item.isOptionalBucket) {
                    append(" (Optional)")
                } else if (isSubjectInBucket) {
                    append(" $sectionSize Subject Added")
                } else {
                    append(" Choose max ${item.maxSelectableSections} subjects")
                }
            }
            // The clock is tinted primary when subjects exist and inactiveStroke otherwise,
            // matching the text colors used for the row.
            val clockContent = mapOf(
                "clock" to InlineTextContent(
                    Placeholder(12.sp, 12.sp, PlaceholderVerticalAlign.Center)
                ) {
                    Image(
                        painter = painterResource(R.drawable.ic_clock_new_black),
                        contentDescription = "",
                        modifier = Modifier.fillMaxSize(),
                        colorFilter = ColorFilter.tint(
                            if (isSubjectInBucket) MaterialTheme.colors.primary else inactiveStroke
                        )
                    )
                }
            )
            // The clock always leads. Optional buckets show the per-section time alone, and
            // buckets with subjects multiply it by the count, so 20 and 3 give " 60 mins". Empty
            // buckets show the per-subject rate.
            val durationText = buildAnnotatedString {
                appendInlineContent("clock")
                if (item.isOptionalBucket) {
                    append(" ${item.perSectionTime} mins")
                } else if (isSubjectInBucket) {
                    append(" ${item.perSectionTime * sectionSize} mins")
                } else {
                    append(" ${item.perSectionTime} min per subject")
                }
            }
            // Left-aligned status text, primary colored once subjects exist.
            Text(
                text = statusText,
                color = if (isSubjectInBucket) MaterialTheme.colors.primary
                else MaterialTheme.colors.secondaryText,
                modifier = Modifier
                    .padding(start = 16.dp)
                    .align(Alignment.CenterStart),
                maxLines = 1,
                inlineContent = tickContent
            )
            // Right-aligned duration text, colored the same way as the status.
            Text(
                text = durationText,
                color = if (isSubjectInBucket) MaterialTheme.colors.primary
                else MaterialTheme.colors.secondaryText,
                modifier = Modifier
                    .padding(end = 16.dp)
                    .align(Alignment.CenterEnd),
                maxLines = 1,
                inlineContent = clockContent
            )
        }
    }
}

/**
 * True for any positive count; zero or a negative count gives false.
 */
fun isSubjectInBucket(subjectsSize: Int) = subjectsSize > 0
