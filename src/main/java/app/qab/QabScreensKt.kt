/*
 * Draws a horizontally scrolling row of quick-action cards above a small scroll indicator; each
 * card shows a themed icon, a title of up to two lines and an optional gradient tag badge. QabRow
 * sizes the cards from the display width, passes each sequence entry to QabCard through
 * LazyRowItemContent, and sends every card tap to the caller's onQABClicked. One LazyListState
 * drives both the row and the indicator. Its first visible index becomes a progress fraction,
 * which is animated and turned into the horizontal offset of the indicator thumb.
 */
package app.qab

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex

import androidx.constraintlayout.compose.ConstraintLayout

import app.ui.theme.isDarkTheme as isDarkThemeActive

import coil.compose.rememberAsyncImagePainter

import com.dornerio.tbapp.models.dashboard.qab.QABDetails
import com.dornerio.tbapp.models.dashboard.qab.QABResponse

import app.paging.ImageLoader.getImageUrl

import theme.darkTrackColor
import theme.lightTrackColor
import theme.parseColor
import theme.qabTitleColor
import theme.qabTitleTextStyle
import theme.tagTextStyle

/**
 * Renders one card; a tap anywhere on it, padding included, passes this card's details to
 * onQABClicked.
 */
@Composable
fun QabCard(qabList: QABDetails, cardWidth: Dp, onQABClicked: (QABDetails) -> Unit) {

    // Clip comes before clickable so the touch ripple keeps the 8 dp rounded corners, and padding
    // comes after clickable so the padded area can still be tapped.
    val modifier = Modifier
        .clip(RoundedCornerShape(8.dp))
        .width(cardWidth)
        .wrapContentHeight()
        .clickable {
            onQABClicked(qabList)
        }
        .padding(start = 2.dp, top = 15.dp, bottom = 2.dp)

    // The icon column is centred in the card and the tag sits at its top-end corner, so the two
    // can overlap.
    ConstraintLayout(modifier = modifier) {
        val (tagRef, contentRef) = createRefs()

        // The logo URL follows the active theme and is resolved through getImageUrl before it
        // loads.
        val iconUrl = if (isDarkThemeActive()) qabList.icon.darkThemeLogoUrl else qabList.icon.lightThemeLogoUrl

        // The tag badge is shown only when its title and both gradient colours are set
        if (qabList.tag.title.isNotEmpty() && qabList.tag.startColor.isNotEmpty() && qabList.tag.endColor.isNotEmpty()) {
            // zIndex 1 draws the badge above the icon column it may overlap. Its background is a
            // left-to-right gradient between the two parsed tag colours, with 2 dp corners.
            Text(
                text = qabList.tag.title.toString(),
                modifier = Modifier
                    .wrapContentSize()
                    .zIndex(1f)
                    .background(
                        Brush.horizontalGradient(
                            listOf(parseColor(qabList.tag.startColor), parseColor(qabList.tag.endColor))
                        ),
                        RoundedCornerShape(2.dp)
                    )
                    .padding(horizontal = 4.dp, vertical = 1.dp)
                    .constrainAs(tagRef, TitleConstraints),
                color = Color.White,
                style = tagTextStyle
            )
        }

        Column(
            modifier = Modifier.constrainAs(contentRef, IconConstraints),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = rememberAsyncImagePainter(getImageUrl(iconUrl)),
                contentDescription = "",
                modifier = Modifier
                    .size(40.dp)
                    .align(Alignment.CenterHorizontally)
            )

            // A fixed 40 dp height and at most two lines give every card the same height whatever
            // the title length; the 8 dp top padding falls inside that height.
            Text(
                text = qabList.title,
                modifier = Modifier
                    .wrapContentWidth()
                    .height(40.dp)
                    .padding(top = 8.dp)
                    .align(Alignment.CenterHorizontally),
                color = MaterialTheme.colors.qabTitleColor(),
                textAlign = TextAlign.Center,
                maxLines = 2,
                style = qabTitleTextStyle.copy(fontSize = 9.sp)
            )
        }
    }

}

@Composable
fun QabRow(
    qabList: QABResponse,
    onQABClicked: (QABDetails) -> Unit
) {

    val modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .padding(top = 25.dp)
        .background(color = MaterialTheme.colors.background)

    Column(modifier = modifier) {

        // The row and the progress calculation share this state, so scrolling the row moves the
        // indicator.
        val scrollState = rememberLazyListState()

        // Five cards share the screen width minus the row's horizontal padding
        val contentWidth = with(LocalDensity.current) {
            (LocalContext.current.resources.displayMetrics.widthPixels.toDp() - 32.dp) / 5
        }

        // Example: a 392 dp wide display gives (392 − 32) / 5 = 72 dp, so each card is 54 dp wide,
        // with 24 dp of spacing between cards.
        val actualItemWidth = contentWidth - 18.dp

        // Keyed on the sequence, so the derived state is rebuilt when the list changes. Reading
        // firstVisibleItemIndex inside derivedStateOf recomputes the value on every scroll. With 8
        // items and item 3 first visible, progress is 3 / (8 − 5) = 1.
        val currentScroll by remember(qabList.sequence) {
            derivedStateOf {
                if (scrollState.firstVisibleItemIndex == 0) 0f
                else scrollState.firstVisibleItemIndex.toFloat() / (qabList.sequence.size - 5)
            }
        }

        // Animates the thumb to each new progress value instead of letting it jump.
        val progressWidthPercentage by animateFloatAsState(targetValue = currentScroll)

        Spacer(modifier = Modifier.height(8.dp))

        LazyRow(
            state = scrollState,
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(24.dp)
        ) {
            val sequence = qabList.sequence
            val itemContent = LazyRowItemContent(sequence, actualItemWidth, onQABClicked)
            // The null fills the key argument and KeyMapper fills the content-type slot, so each
            // item's content type is NoKeyLambda's null.
            items(sequence.size, null, KeyMapper(NoKeyLambda, sequence)) { index ->
                itemContent.Item(index)
            }
        }

        Spacer(modifier = Modifier.height(12.dp))

        // Scroll indicator: a fixed track with a thumb moved by the scroll progress
        Box(
            modifier = Modifier
                .size(40.dp, 4.dp)
                .align(Alignment.CenterHorizontally)
        ) {
            Box(
                modifier = Modifier
                    .size(40.dp, 2.dp)
                    .background(
                        if (isDarkThemeActive()) darkTrackColor else lightTrackColor,
                        RoundedCornerShape(8.dp)
                    )
                    .align(Alignment.CenterStart)
            )
            Box(
                modifier = Modifier
                    .size(13.dp, 4.dp)
                    .offset(x = ((40 - 13) * progressWidthPercentage).dp)
                    .background(MaterialTheme.colors.primary, RoundedCornerShape(2.dp))
                    .align(Alignment.CenterStart)
            )
        }

        Spacer(modifier = Modifier.height(9.dp))
    }

}
