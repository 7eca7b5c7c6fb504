/*
 * Draws a feedback card with an illustration overlapping its top end corner. The card's header
 * shows a type-dependent background, a logo and a title, followed by a 0 to 10 rating row and a
 * likelihood selector. NpsDashboard reads type and title from NPSDashboardUIState and passes
 * onRatingClicked to RatingScale, where each tapped cell invokes it with its number. Colours
 * switch on isDarkSurface() at each use.
 */
package app.feedback.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.feedback.shapes.CellBorderShape
import app.ui.modifiers.coloredShadow
import app.ui.theme.DarkBorder
import app.ui.theme.Grey100
import app.ui.theme.Grey50
import app.ui.theme.Grey700
import app.ui.theme.TypographyBodyMedium
import app.ui.theme.TypographySubtitle
import app.auth.ui.isDarkSurface
import com.dornerio.tbapp.models.nps.uiState.NPSDashboardUIState
import com.dornerio.tbapp.feedback.R

@Composable
fun NpsDashboard(
    data: NPSDashboardUIState,
    onRatingClicked: (Int) -> Unit,
) {
    // The context is read here so the text labels can resolve string resources, which means
    // data.title is a string resource id rather than display text.
    val ctx = LocalContext.current
    Box(Modifier) {
        // The illustration sits in the top end corner, drawn above the card
        Box(
            Modifier
                .padding(end = 20.dp)
                .align(Alignment.TopEnd)
                .zIndex(1f)
        ) {
            Image(
                painter = painterResource(R.drawable.nps_feedback),
                contentDescription = "",
                modifier = Modifier,
            )
        }
        // A 10dp top padding pushes the card down while the illustration stays at the very top, so
        // the illustration can overlap the card's top edge. A zIndex of 0 keeps the card beneath
        // it.
        Box(
            Modifier
                .padding(top = 10.dp)
                .align(Alignment.TopCenter)
                .zIndex(0f)
        ) {
            // Background and clip share the 12dp shape, so the header's brush and the rating row
            // are cut to the same rounded corners instead of spilling past them.
            Column(
                Modifier
                    .background(cardBackgroundColor(), RoundedCornerShape(12.dp))
                    .clip(RoundedCornerShape(12.dp))
                    .fillMaxWidth()
                    .zIndex(0f)
            ) {
                // Modifier order matters here. The first padding sits outside the brush, leaving a
                // 4dp frame of card colour on light surfaces and none on dark ones. The second
                // padding sits inside the brush and insets the logo and text by 16dp on three
                // sides, with no bottom inset.
                Column(
                    Modifier
                        .padding(if (isDarkSurface()) 0.dp else 4.dp)
                        .background(npsBrush(data.type), RoundedCornerShape(12.dp))
                        .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                        .fillMaxWidth()
                        .zIndex(0f)
                ) {
                    // The logo is chosen by data.type and drawn 146dp wide. FillWidth lets its
                    // height follow the image's aspect ratio.
                    Image(
                        painter = npsLogo(data.type),
                        contentDescription = "",
                        modifier = Modifier.width(146.dp),
                        contentScale = ContentScale.FillWidth,
                    )
                    Spacer(Modifier.height(12.dp))
                    Text(
                        text = ctx.getString(R.string.your_feedback_is),
                        modifier = Modifier,
                        color = if (isDarkSurface()) Color(0xFF9398A3) else Grey700,
                        style = TypographyBodyMedium,
                    )
                    Spacer(Modifier.height(8.dp))
                    Text(
                        text = ctx.getString(data.title),
                        modifier = Modifier.padding(vertical = 5.dp),
                        color = if (isDarkSurface()) Grey100 else Grey50,
                        style = TypographySubtitle,
                    )
                }

                Spacer(Modifier.height(15.dp))
                // The callback is passed through unchanged, so the caller receives the raw rating
                // from 0 to 10.
                RatingScale(onRatingClicked)
                // The selector is centred horizontally in the card column and inset 16dp on each
                // side, matching the header's horizontal inset.
                LikelihoodSelector(
                    Modifier
                        .padding(horizontal = 16.dp, vertical = 12.dp)
                        .fillMaxWidth()
                        .align(Alignment.CenterHorizontally)
                )
            }
        }
    }
}


@Composable
fun RatingScale(onRatingClicked: (Int) -> Unit) {
    Box(Modifier, contentAlignment = Alignment.CenterStart) {
        // The row is fixed at 38dp tall. SpaceAround has no spare room to distribute, because the
        // weighted cells take the whole width.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(38.dp)
                .coloredShadow(Grey700, 0.2f, 8.dp, 8.dp, 4.dp, 0.dp)
                .background(cardBackgroundColor()),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // One equally weighted, clickable cell per rating from 0 to 10
            for (i in 0..10) {
                // weight(1f) gives each of the 11 cells one eleventh of the row width, regardless
                // of the earlier fillMaxWidth. Cell 10 gets a plain rectangular border, while
                // cells 0 to 9 use CellBorderShape(0, 0f). The click lambda captures this cell's
                // i, so tapping 7 calls onRatingClicked(7).
                Box(
                    modifier = Modifier
                        .background(cardBackgroundColor())
                        .border(
                            1.dp,
                            if (isDarkSurface()) DarkBorder else Grey100,
                            if (i == 10) RoundedCornerShape(0.dp) else CellBorderShape(0, 0f)
                        )
                        .fillMaxWidth()
                        .fillMaxHeight()
                        .weight(1f)
                        .clickable { onRatingClicked(i) },
                    contentAlignment = Alignment.Center
                ) {
                    // maxLines = 1 keeps the two-digit 10 from wrapping when the cells become
                    // narrow.
                    Text(
                        text = i.toString(),
                        modifier = Modifier,
                        color = if (isDarkSurface()) Grey100 else Grey50,
                        textAlign = TextAlign.Center,
                        maxLines = 1,
                        style = TypographyBodyMedium,
                    )
                }
            }
        }
    }
}
