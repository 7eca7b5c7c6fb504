/*
 * Renders a clickable live-series card: a text column on the left with the title, an optional
 * instructor line and an optional schedule pill, and a 128dp instructor image box on the right
 * over a faint logo. The start time is parsed and formatted as a 12-hour clock string. If parsing
 * fails, the whole schedule row is replaced by a spacer. The instructor photo loads asynchronously
 * through Coil, and a local drawable is shown instead when no image path is set or the load fails.
 * Missing optional fields are swapped for fixed-height spacers rather than dropped.
 */
package live.series.tagwise

import android.text.format.DateFormat

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Scale

import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.resource_module.R

import app.paging.ImageLoader

import app.masterclass.schedule.MasterclassScheduleHelper

import app.goal.live.GoalCaltaZaUiModel

import app.ui.typography.bodyTextStyle
import app.ui.typography.headlineSmall

/**
 * The caller's modifier is applied first on the outer Row, so its size or placement comes before
 * the card's own background, clip, click handling and padding; onCardClick fires on a tap anywhere
 * in the card.
 */
@Composable
fun CaltaZaCard(
    modifier: Modifier,
    seriesData: GoalCaltaZaUiModel,
    onCardClick: () -> Unit,
) {
    val context = LocalContext.current

    // remember is keyed on seriesData.startTime, so the formatted time is recomputed whenever it
    // changes for this card; null when parsing fails, which
    // hides the schedule row below.
    val startTime =
        remember(seriesData.startTime) { AppUtils.parseServerTime(seriesData.startTime)?.run { DateFormat.format("hh:mm a", this) } }

    // Padding comes last and only on start and top, so the background and click area span the full
    // card while the image box sits flush against the end and bottom edges; clip precedes
    // clickable so the press ripple follows the 14dp rounded shape.
    Row(
        modifier
            .paint(
                painterResource(R.drawable.bg_gradient_linear_live_series_card),
                sizeToIntrinsics = true,
                contentScale = ContentScale.FillBounds
            )
            .clip(RoundedCornerShape(14.dp))
            .clickable { onCardClick() }
            .padding(start = 18.dp, top = 12.dp)
    ) {
        // weight(1f) gives the text column all width left after the fixed 128dp image box, so a
        // long title wraps (at most two lines) instead of pushing the image out.
        Column(
            Modifier
                .padding(top = 8.dp)
                .weight(1f)
        ) {
            // A null title renders as empty text, so the headline's line height is still reserved.
            Text(seriesData.caltaZaTitle ?: "", style = headlineSmall(),
                color = Color.White, maxLines = 2)

            Spacer(modifier = Modifier.height(32.dp))

            // Without an instructor name, a 20dp spacer stands in for the "class by" line.
            if (!seriesData.instructorName.isNullOrEmpty()) {
                Text(
                    stringResource(
                        id = R.string.class_by_instructorName,
                        seriesData.instructorName
                    ), style = bodyTextStyle(),
                    color = Color.White, maxLines = 1
                )
            } else {
                Spacer(modifier = Modifier.height(20.dp))
            }

            Spacer(modifier = Modifier.height(36.dp))

            // startTime is a nullable CharSequence; this check catches both a failed parse (null)
            // and a blank formatted result.
            if (!startTime.isNullOrBlank()) {
                // The Row clip rounds the outer corners of the pill pair, while each box rounds
                // only its own outer side, so the two pills meet flat in the middle.
                Row(Modifier.clip(RoundedCornerShape(4.dp))) {
                    // With no schedule days the time box shows alone, and its start corners are
                    // still rounded by the Row clip.
                    if (!seriesData.scheduleDays.isNullOrEmpty()) {
                        Box(
                            Modifier
                                .wrapContentWidth()
                                .background(
                                    Brush.horizontalGradient(listOf(Color(0xFFFC988E), Color(0xFFF35E5E))),
                                    RoundedCornerShape(topStart = 4.dp, bottomStart = 4.dp)
                                )
                                .padding(horizontal = 4.dp, vertical = 2.dp)
                        ) {
                            val scheduleDay : String = MasterclassScheduleHelper.summarizeDays(seriesData.scheduleDays)
                            Text(scheduleDay, style = bodyTextStyle(),
                                color = Color.White, fontWeight = FontWeight.Medium)
                        }
                    }
                    // Same two colours as the days pill but with alpha 0x29 (about 16% opacity),
                    // giving a faint tint behind the time.
                    Box(
                        Modifier
                            .wrapContentWidth()
                            .background(
                                Brush.horizontalGradient(listOf(Color(0x29FC988E), Color(0x29F35E5E))),
                                RoundedCornerShape(topEnd = 4.dp, bottomEnd = 4.dp)
                            )
                            .padding(horizontal = 4.dp, vertical = 2.dp)
                    ) {
                        // toString turns the formatted CharSequence into the String that Text
                        // needs.
                        Text(startTime.toString(), style = bodyTextStyle(),
                            color = Color.White, fontWeight = FontWeight.Medium)
                    }
                }
            } else {
                // An 18dp spacer stands in for the schedule row when there is no usable time.
                Spacer(modifier = Modifier.height(18.dp))
            }
        }

        // The painter is built on every composition; with a null image path the request data is
        // null, and a failed load shows the same drawable as the blank-path branch below.
        val painter = rememberAsyncImagePainter(
            ImageRequest.Builder(context)
                .data(seriesData.instructorImage?.run { ImageLoader.resolveUrl(this) })
                .error(R.drawable.ic_instructor_teacher_video)
                .scale(Scale.FIT)
                .build()
        )

        // The logo is painted at 0.16 alpha under the box's children, so the instructor image
        // draws on top of it.
        Box(
            Modifier
                .size(128.dp)
                .paint(painterResource(R.drawable.ic_super_logo), alpha = 0.16f)
        ) {
            // A blank or null path skips the network painter entirely and pads the default
            // drawable 40dp from the bottom.
            if (seriesData.instructorImage.isNullOrBlank()) {
                Image(
                    painter = painterResource(R.drawable.ic_instructor_teacher_video),
                    contentDescription = "Instructor Image",
                    contentScale = ContentScale.FillWidth,
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(start = 8.dp, top = 16.dp, end = 8.dp, bottom = 40.dp)
                )
            } else {
                // Reading painter.state here makes the card recompose when loading ends: while
                // loading or after success the bottom inset is 0, so the photo sits on the box's
                // bottom edge; on error it becomes 40dp.
                Image(
                    painter = painter,
                    contentDescription = "Instructor Image",
                    contentScale = ContentScale.FillWidth,
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(
                            start = 8.dp,
                            top = 16.dp,
                            end = 8.dp,
                            // the fallback image gets the same bottom inset as the default one
                            bottom = (if (painter.state is AsyncImagePainter.State.Error) 40 else 0).dp
                        )
                )
            }
        }
    }
}
