/*
 * Renders a heading, an optional secondary line and a horizontally scrolling row of person cards
 * built from a SolnoDorList. SolnoDorSection picks the heading colour and style from pageType and
 * the current theme. It then hands each SolnoDorData in the list to SolnoDorItem, passing along
 * the same openLinkedin callback. Each card uses ConstraintLayout to place a photo box on the left
 * and a details area to its right. Tapping the LinkedIn icon passes the item's link back to the
 * caller through that callback. The dark-theme check is made at each place it is needed, not
 * passed in as a parameter.
 */
package app.solnodor

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

import app.paging.resolveImageUrl

import coil.compose.rememberAsyncImagePainter

import com.dornerio.tbapp.models.course.instructorAndGuestSpeakers.SolnoDorData
import com.dornerio.tbapp.models.course.instructorAndGuestSpeakers.SolnoDorList
import com.dornerio.tbapp.select.R

import app.ui.typography.AppColor
import app.ui.typography.AppTypography

import app.ui.theme.isDarkTheme as isInDarkTheme

/**
 * Only the values "course_landing_page" and "skill_landing_page" of pageType change the output;
 * null or any other string uses the theme-based default colour and H3.
 */
@Composable
fun SolnoDorSection(
    modifier: Modifier,
    solnoDorData: SolnoDorList,
    openLinkedin: (String) -> Unit,
    pageType: String?
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(start = 0.dp, top = 16.dp, end = 0.dp, bottom = 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        val guestSpeakersTitle = LocalContext.current.getString(R.string.guest_speakers)

        // For example, "skill_landing_page" gives onSurface with SkillHeading,
        // "course_landing_page" gives onSurface with H3, and null gives white in dark theme or
        // black otherwise.
        val primaryHeaderColor = if (pageType == "course_landing_page" || pageType == "skill_landing_page") MaterialTheme.colors.onSurface else {
            if(isInDarkTheme()) { AppColor.white } else { AppColor.black }
        }

        val headerStyle = if (pageType == "skill_landing_page") AppTypography.SkillHeading else AppTypography.H3

        Text(
            text = guestSpeakersTitle,
            color = primaryHeaderColor,
            style = headerStyle,
            modifier = Modifier
                .wrapContentWidth()
                .wrapContentHeight()
                .padding(horizontal = 18.dp, vertical = 5.dp)
                .align(Alignment.Start),
            fontWeight = FontWeight.ExtraLight,
        )
        // This 2dp gap is always drawn, even when the secondary text below is skipped.
        Spacer(modifier = Modifier.height(2.dp))

        // When secondaryText is null or empty, both the text and its 8dp spacer are left out, so
        // the row follows straight after the 2dp spacer.
        if (solnoDorData.secondaryText.isNullOrEmpty().not()) {
            Text(
                text = solnoDorData.secondaryText,
                color = if (isInDarkTheme()) AppColor.white else AppColor.black,
                style = AppTypography.Body1,
                modifier = Modifier
                    .wrapContentWidth()
                    .wrapContentHeight()
                    .padding(
                        horizontal = 18.dp,
                        vertical = 5.dp
                    )
                    .align(Alignment.Start),
                fontWeight = FontWeight.Light,
            )
            Spacer(modifier = Modifier.height(8.dp))
        }

        // A null or empty list draws nothing under the heading, but the heading itself is still
        // shown.
        if (!solnoDorData.list.isNullOrEmpty()) {
            LazyRow(
                state = rememberLazyListState()
            ) {
                // list is read a second time inside the row scope, so the null check above
                // does not carry over and the let is still needed.
                solnoDorData.list?.let {
                    // No key is given, so Compose identifies items by their position in the list.
                    items(it) { solnoDor ->
                        SolnoDorItem(
                            modifier = Modifier,
                            solnoDor = solnoDor,
                            openLinkedin = openLinkedin
                        )
                    }
                }
            }
        }
    }
}

/**
 * Draws one fixed-size card with a photo on the left and the name and LinkedIn icon on the right.
 */
@Composable
fun SolnoDorItem(
    modifier: Modifier,
    solnoDor: SolnoDorData,
    openLinkedin: (String) -> Unit
) {
    val linkedinIcon = com.dornerio.tbapp.resource_module.R.drawable.ic_linkedin_icon

    // Padding comes before background in the chain, so the rounded gradient is drawn inside the
    // 8dp side and 16dp vertical insets, not under them.
    ConstraintLayout(
        modifier = modifier
            .height(182.dp)
            .width(308.dp)
            .padding(start = 8.dp, top = 16.dp, end = 8.dp, bottom = 16.dp)
            .background(
                brush = Brush.radialGradient(
                    colors = if (isInDarkTheme()) {
                        // The radial gradient is centred on the card's top-left corner (0,0) with
                        // a 500px radius, and fades from this tint to the surface colour.
                        listOf(Color(0x3D057846), MaterialTheme.colors.surface)
                    } else {
                        // In light theme only the starting colour changes; the centre, the radius
                        // and the surface end colour stay the same.
                        listOf(AppColor.lightCardGradient, MaterialTheme.colors.surface)
                    },
                    center = Offset(0f, 0f),
                    radius = 500f
                ),
                shape = RoundedCornerShape(8.dp)
            ),
    ) {
        val (photo, details) = createRefs()

        // The photo box is constrained to the top, start and bottom of the parent, so it is
        // centred vertically at the left edge. Its grey linear gradient shows behind the image and
        // stays visible wherever the photo does not cover the box.
        Box(
            modifier = modifier
                .width(104.dp)
                .height(180.dp)
                .padding(horizontal = 16.dp, vertical = 16.dp)
                .constrainAs(photo) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    bottom.linkTo(parent.bottom)
                }
                .background(
                    brush = Brush.linearGradient(
                        -0.48f to Color(0xFF9299A4),
                        0.7f to Color(0xFF24272C),
                        start = Offset(
                            x = 200f,
                            y = 60f
                        ),
                        end = Offset(
                            x = -50f,
                            y = 300f
                        )
                    ),
                    shape = RoundedCornerShape(8.dp)
                )
        ) {
            // resolveImageUrl runs only when photo is non-null; otherwise the painter receives
            // null instead of a URL.
            Image(
                painter = rememberAsyncImagePainter(solnoDor.photo?.let { resolveImageUrl(it) }),
                contentDescription = "",
                modifier = modifier
                    .width(114.dp)
                    .height(180.dp)
                    .clip(RoundedCornerShape(8.dp)),
                contentScale = ContentScale.Inside,
            )

            // Darkening fade over the lower part of the photo
            Spacer(
                modifier = Modifier
                    .height(50.dp)
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .background(
                        brush = Brush.verticalGradient(
                            listOf(Color.Black.copy(alpha = 0f), Color.Black.copy(alpha = 1f))
                        ),
                        shape = RoundedCornerShape(8.dp)
                    )
            )
        }

        // The details area is linked between the photo's end and the parent's end, and it fills
        // the card's height, so the name can sit at the top and the icon at the bottom.
        ConstraintLayout(
            modifier = modifier
                .constrainAs(details) {
                    top.linkTo(parent.top)
                    start.linkTo(photo.end)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                }
                .wrapContentWidth()
                .fillMaxHeight()
                .padding(horizontal = 16.dp, vertical = 16.dp)
        ) {
            val (name, linkedin) = createRefs()

            // A null name is shown as an empty Text, so the layout keeps the same shape.
            Text(
                text = solnoDor.name.orEmpty(),
                modifier = modifier.constrainAs(name) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
            )

            Image(
                painter = painterResource(id = linkedinIcon),
                contentDescription = "",
                modifier = modifier
                    .clickable {
                        // When the link is null, a tap does nothing, but the icon is still drawn
                        // and can still be clicked.
                        if (solnoDor.linkedInLink != null) {
                            // linkedInLink is read twice, so the non-null assertion relies
                            // on it returning the same value on both calls.
                            openLinkedin.invoke(solnoDor.linkedInLink!!)
                        }
                    }
                    .constrainAs(linkedin) {
                        // The icon is pinned to the bottom-start of the details area, below the
                        // name.
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start)
                    }
            )
        }
    }
}
