/*
 * Shows a horizontally scrolling row of faculty cards, each with a photo, name, pitch summary and
 * optional short bio. FacultyList lays out the row and hands each GoalFaculty to FacultyCard,
 * which sends that faculty's facultyId back through the click callback. Both read the current
 * orientation, so padding and card size change on rotation. When isDisabled is true, clicks are
 * switched off and the name uses a different colour.
 */
package app.faculty

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.dornerio.tbapp.models.tb_super.faculty.GoalFaculty
import com.dornerio.tbapp.models.tb_super.faculty.GoalFacultyMarketingProperties
import app.auth.ui.isDarkSurface
import app.ui.modifiers.coloredShadow
import app.auth.ui.drawStyledText as StyledText
import app.ui.theme.activeTint
import app.ui.theme.caption
import app.ui.theme.darkBorder
import app.ui.theme.footnote
import app.ui.theme.headlineSmall
import app.ui.theme.onSurfaceVariant
import app.ui.theme.zipBlack
import app.paging.ImageLoader

/**
 * Puts 10dp between cards, and the content padding lets the first and last cards sit inset from
 * the row edges.
 */
@Composable
fun FacultyList(
    facultyList: List<GoalFaculty>,
    isDisabled: Boolean = false,
    modifier: Modifier = Modifier,
    onIndividualFacultyClick: (facultyId: String) -> Unit
) {
    // Landscape uses 12dp horizontal padding on both ends and portrait uses 16dp, so the row is
    // slightly tighter when the screen is wide.
    val itemPadding =
        if (LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            PaddingValues(horizontal = 12.dp)
        } else {
            PaddingValues(start = 16.dp, end = 16.dp)
        }
    LazyRow(
        modifier = modifier,
        contentPadding = itemPadding,
        horizontalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // Items are keyed by position only, so reordering facultyList recomposes cards by index.
        items(facultyList) { faculty ->
            FacultyCard(
                goalFaculty = faculty,
                isDisabled = isDisabled,
                onClick = onIndividualFacultyClick
            )
        }
    }
}

/**
 * One card is a fixed-width column. The photo on top is a square of the same size, with text lines
 * centred below it.
 */
@Composable
fun FacultyCard(
    goalFaculty: GoalFaculty,
    isDisabled: Boolean,
    onClick: (facultyId: String) -> Unit
) {
    // This single value sets both the column width and the photo side length. For example, in
    // portrait the card is 109dp wide and the photo is 109dp by 109dp.
    val cardHeight =
        if (LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            90
        } else {
            109
        }
    // The clip comes before clickable, so the click ripple stays inside the 16dp rounded corners.
    // A disabled card ignores taps but is still drawn.
    Column(
        modifier = Modifier
            .width(cardHeight.dp)
            .wrapContentHeight()
            .clip(RoundedCornerShape(16.dp))
            .clickable(enabled = !isDisabled) { onClick(goalFaculty.facultyId) },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // This gradient is drawn as the photo's background. It is visible when the photo is null,
        // still loading or transparent.
        val brush = if (isDarkSurface()) {
            Brush.verticalGradient(
                colors = listOf(
                    onSurfaceVariant,
                    Color(0x2CF04354)
                )
            )
        } else {
            Brush.verticalGradient(colors = listOf(Color.White, Color(0x14F04354)))
        }
        // The shadow modifier starts the image chain, so it draws before the clip and can spread
        // outside the rounded photo.
        val shadowModifier = if (isDarkSurface()) {
            Modifier.coloredShadow(
                shadowColor = MaterialTheme.colors.zipBlack,
                shadowOpacity = 0.4f,
                borderRadius = 16.dp,
                blurRadius = 2.dp,
                offsetY = 4.dp,
                offsetX = 0.dp
            )
        } else {
            Modifier.coloredShadow(
                shadowColor = MaterialTheme.colors.zipBlack,
                shadowOpacity = 0.4f,
                borderRadius = 16.dp,
                blurRadius = 2.dp,
                offsetY = 4.dp,
                offsetX = 0.dp
            )
        }
        // A null photo gives the painter a null model, so only the gradient and border show.
        // Otherwise the photo value is turned into a URL by ImageLoader first.
        Image(
            painter = rememberAsyncImagePainter(
                model = goalFaculty.properties.photo?.let { ImageLoader.getImageUrl(it) }
            ),
            contentDescription = null,
            modifier = shadowModifier
                .clip(RoundedCornerShape(16.dp))
                .size(cardHeight.dp)
                .border(
                    width = 2.dp,
                    color = if (isDarkSurface()) darkBorder else Color.White,
                    shape = RoundedCornerShape(16.dp)
                )
                .background(
                    brush = brush,
                    shape = RoundedCornerShape(16.dp)
                )
        )
        Spacer(modifier = Modifier.height(10.dp))
        // The name wraps to at most two lines and is centred, with an ellipsis if it is longer.
        Text(
            text = goalFaculty.properties.name,
            color = if (!isDisabled) {
                MaterialTheme.colors.surface
            } else {
                MaterialTheme.colors.primary
            },
            style = headlineSmall,
            modifier = Modifier
                .wrapContentWidth()
                .padding(end = 2.dp)
                .align(alignment = Alignment.CenterHorizontally),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
        Spacer(modifier = Modifier.height(4.dp))
        // With a "selections" pitch of count 12 and heading "Picks", this shows "12 Picks". With
        // no matching pitch or a null pitch list, it shows a single space.
        Text(
            text = goalFaculty.marketingProperties.pitchSummary("selections"),
            color = MaterialTheme.colors.activeTint,
            style = caption,
            modifier = Modifier
                .wrapContentWidth()
                .padding(end = 2.dp)
        )
        // This 2dp gap is kept even when the bio line below is left out.
        Spacer(modifier = Modifier.height(2.dp))
        // The bio line is shown only when shortBio is present.
        if (goalFaculty.properties.shortBio != null) {
            // The bio is limited to one ellipsised line and uses the footnote style tinted with
            // activeTint.
            StyledText(
                text = goalFaculty.properties.shortBio.orEmpty(),
                modifier = Modifier
                    .wrapContentWidth()
                    .padding(start = 2.dp, end = 2.dp),
                style = footnote.copy(color = MaterialTheme.colors.activeTint),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}

/**
 * Builds "<count> <heading>" from the first pitch of the given type.
 */
fun GoalFacultyMarketingProperties.pitchSummary(type: String) =
    pitch?.find { it.type == type }.let {
        "${it?.count ?: ""} ${it?.heading ?: ""}"
    }
