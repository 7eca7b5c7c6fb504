/*
 * Shows a "meet your instructor" heading, optional secondary text and a side-scrolling row of
 * instructor cards, built from the data, the link callback and the screen key passed in.
 * InstructorSection builds the heading, then one InstructorCard per list entry inside a LazyRow,
 * passing the same openLinkedin callback to each card. Each card stacks a header strip, a circular
 * photo drawn over it, the name and LinkedIn icon, a short bio, a company logo or an equal-height
 * gap, a divider and the full bio. Photo and logo URLs come from ImageLoader.getImageUrl and load
 * through Coil's async painter, and every color checks isSystemInDarkTheme where it is used.
 */
package app.solnodor

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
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
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ConstraintLayout

import coil.compose.rememberAsyncImagePainter

import com.dornerio.tbapp.models.course.instructorAndGuestSpeakers.InstructorData
import com.dornerio.tbapp.models.course.instructorAndGuestSpeakers.InstructorDataList
import com.dornerio.tbapp.resource_module.R

import app.paging.ImageLoader

import theme.body1Style
import theme.body2Style
import theme.dividerDark
import theme.dividerLight
import theme.h4BoldStyle
import theme.h4MediumStyle
import theme.par1Style
import theme.txtDark
import theme.txtLight

import app.ui.theme.isSystemInDarkTheme

/**
 * Draws one fixed 308 by 255 dp card for an instructor; a tap on the LinkedIn icon passes the
 * profile string to openLinkedin, and whatever the callback does with it is up to the caller.
 */
@Composable
fun InstructorCard(
    modifier: Modifier,
    instructor: InstructorData,
    openLinkedin: (url: String) -> Unit,
) {
    val linkedin_icon = R.drawable.ic_linkedin_icon
    ConstraintLayout(
        modifier = modifier
            .height(255.dp)
            .width(308.dp)
            .background(
                color = MaterialTheme.colors.surface,
                shape = RoundedCornerShape(8.dp)
            )
    ) {
        // The three refs tie the children together: detailsLayout is the header Spacer, userImage
        // is the photo, and linkedinUrl constrains the whole text Column, not the icon.
        val (detailsLayout, userImage, linkedinUrl) = createRefs()

        // Child modifiers are built on the card's own modifier
        Image(
            modifier = modifier
                .constrainAs(userImage) {
                    // With both top and bottom constrained, ConstraintLayout centers the 90dp
                    // photo between the card top and the Column's top, which sits at the bottom of
                    // the 59dp strip, so the photo straddles the strip; zIndex(1f) draws it above
                    // the strip and Column that are declared after it.
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(linkedinUrl.top)
                }
                .size(90.dp)
                .padding(0.dp)
                .border(
                    BorderStroke(
                        5.dp,
                        if (isSystemInDarkTheme()) Color(0xCC5B5F69) else Color(0xFFE4EEEB)
                    ),
                    CircleShape
                )
                .background(
                    brush = if (isSystemInDarkTheme()) {
                        // In dark theme the circle behind the photo gets a diagonal gradient
                        // running between the two pixel offsets. Because border comes before
                        // background in the chain, and padding(5.dp) then clip(CircleShape) come
                        // last, the photo sits 5dp inside the ring and is cut to a circle.
                        Brush.linearGradient(
                            -0.48f to Color(0xFF9299A4),
                            0.7f to Color(0xFF24272C),
                            start = Offset(200f, 60f),
                            end = Offset(-50f, 300f)
                        )
                    } else {
                        Brush.linearGradient(
                            0f to Color(0xFFFDFDFD),
                            0f to Color(0xFFFDFDFD)
                        )
                    },
                    shape = CircleShape
                )
                .padding(5.dp)
                .clip(CircleShape)
                .zIndex(1f),
            painter = rememberAsyncImagePainter(instructor.photo?.let(ImageLoader::getImageUrl)),
            contentDescription = "",
            contentScale = ContentScale.Inside,
        )

        // Header strip at the top of the card
        Spacer(
            modifier = modifier
                .constrainAs(detailsLayout) {
                    // Pinned to the card's top and both sides with no bottom link; only the top
                    // corners are rounded, so the strip follows the card's 8dp top corners and
                    // meets the body with a square edge.
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .fillMaxWidth()
                .height(59.dp)
                .background(
                    color = if (isSystemInDarkTheme()) {
                        Color(0x3D057846)
                    } else {
                        Color(0xFFE6F6F2)
                    },
                    shape = RoundedCornerShape(
                        topStart = 8.dp,
                        topEnd = 8.dp,
                        bottomEnd = 0.dp,
                        bottomStart = 0.dp
                    )
                )
        )

        // Hangs from the strip's bottom edge, so every line of text begins below the 59dp header.
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = modifier
                .constrainAs(linkedinUrl) {
                    top.linkTo(detailsLayout.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .fillMaxWidth()
                .height(255.dp)
                .padding(horizontal = 16.dp, vertical = 18.dp)
        ) {
            // Leaves a gap above the name row so the name clears the lower part of the photo.
            Spacer(modifier = modifier.height(15.dp))

            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
                modifier = modifier
                    .wrapContentHeight()
                    .wrapContentWidth()
            ) {
                // A null name skips only the Text; the 8dp spacer and the icon still render.
                instructor.name?.let {
                    Text(
                        text = it,
                        modifier = modifier
                            .wrapContentWidth()
                            .height(20.dp),
                        color = if (isSystemInDarkTheme()) {
                            Color.White
                        } else {
                            txtLight
                        },
                        fontWeight = FontWeight.Bold,
                        style = par1Style
                    )
                }
                Spacer(modifier = modifier.width(8.dp))
                // The icon exists only when linkedInLink is non-null; inside the click lambda the
                // link is read again through let, so openLinkedin only ever gets a non-null
                // string.
                if (instructor.linkedInLink != null) {
                    Image(
                        painter = painterResource(linkedin_icon),
                        contentDescription = "",
                        modifier = modifier
                            .width(16.dp)
                            .height(16.dp)
                            .clickable {
                                instructor.linkedInLink?.let(openLinkedin)
                            }
                    )
                }

            }
            Spacer(modifier = modifier.height(9.dp))
            // A null short bio drops the Text but keeps the 4dp gap below it.
            instructor.shortBio?.let {
                Text(
                    text = it,
                    modifier = modifier
                        .wrapContentWidth()
                        .height(18.dp),
                    color = if (isSystemInDarkTheme()) {
                        Color.White
                    } else {
                        txtLight
                    },
                    fontWeight = FontWeight.Normal,
                    style = body1Style
                )
            }
            Spacer(modifier = modifier.height(4.dp))

            // A null companyLogo is replaced by a 36dp Spacer, the same height as the logo slot,
            // so the divider and full bio stay at the same place on every card in the row.
            if (instructor.companyLogo != null) {
                Image(
                    painter = rememberAsyncImagePainter(
                        instructor.companyLogo?.let(ImageLoader::getImageUrl)
                    ),
                    contentDescription = "",
                    modifier = modifier
                        .width(89.dp)
                        .height(36.dp)
                        .padding(horizontal = 0.dp, vertical = 8.dp),
                    contentScale = ContentScale.Fit
                )
            } else {
                Spacer(modifier = modifier.height(36.dp))
            }

            // Divider line
            Spacer(
                modifier = Modifier
                    .height(2.dp)
                    .fillMaxWidth()
                    .background(
                        color = if (isSystemInDarkTheme()) {
                            dividerDark
                        } else {
                            dividerLight
                        }
                    )
            )

            // The full bio shows at most three lines; a null fullBio leaves the area under the
            // divider empty.
            instructor.fullBio?.let {
                Text(
                    text = it,
                    modifier = modifier
                        .align(Alignment.CenterHorizontally)
                        .wrapContentHeight()
                        .fillMaxWidth()
                        .padding(horizontal = 0.dp, vertical = 16.dp)
                        .verticalScroll(rememberScrollState()),
                    color = if (isSystemInDarkTheme()) { txtDark }
                    else { dividerDark },
                    fontWeight = FontWeight.Normal,
                    maxLines = 3,
                    style = body2Style
                )
            }

        }
    }
}


/**
 * Lays out the instructor block for a screen: the heading style depends on the languages key, a
 * secondary line appears only when it has text, and the card row appears only when the list has
 * entries.
 */
@Composable
fun InstructorSection(
    modifier: Modifier,
    instructorData: InstructorDataList,
    openLinkedin: (url: String) -> Unit,
    languages: String?,
) {
    // The Context resolves the heading string from the select module's resources at composition
    // time.
    val context = LocalContext.current
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        Text(
            text = context.getString(com.dornerio.tbapp.select.R.string.meet_your_instructor),
            color = if (languages == "course_landing_page" || languages == "skill_landing_page") {
                MaterialTheme.colors.background
            } else {
                if (isSystemInDarkTheme()) {
                    txtDark
                } else {
                    dividerDark
                }
            },
            style = if (languages == "skill_landing_page") {
                // Only "skill_landing_page" picks the medium style; every other key, including
                // null, gets the bold one.
                h4MediumStyle
            } else {
                h4BoldStyle
            },
            modifier = Modifier
                .wrapContentWidth()
                .wrapContentHeight()
                .padding(horizontal = 18.dp, vertical = 5.dp)
                .align(Alignment.Start),
            fontWeight = FontWeight.Bold
        )

        Spacer(modifier = Modifier.height(2.dp))
        // Null and "" both count as missing. With text present the gap after it is 24dp, and
        // without it a 20dp gap still separates the heading from the cards.
        if (instructorData.secondaryText.isNullOrEmpty().not()) {
            Text(
                text = instructorData.secondaryText,
                color = if (isSystemInDarkTheme()) {
                    txtDark
                } else {
                    dividerDark
                },
                style = body1Style,
                modifier = Modifier
                    .wrapContentWidth()
                    .wrapContentHeight()
                    .padding(horizontal = 18.dp, vertical = 5.dp)
                    .align(Alignment.Start),
                fontWeight = FontWeight.Normal
            )

            Spacer(modifier = Modifier.height(24.dp))
        }else{
            Spacer(modifier = Modifier.height(20.dp))
        }
        // A null or empty list renders no LazyRow at all, so the section ends after the heading
        // block.
        if (instructorData.list.isNullOrEmpty().not()) {
            LazyRow(
                modifier = Modifier,
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                contentPadding = PaddingValues(horizontal = 12.dp),
            ) {
                // list is nullable, so it is unwrapped again here even though it was checked
                // above; each entry becomes one card, 12dp apart with 12dp edge padding.
                instructorData.list?.let { list ->
                    items(list) { instructor ->
                        InstructorCard(
                            modifier = Modifier,
                            instructor = instructor,
                            openLinkedin = openLinkedin
                        )

                    }
                }
            }
        }

    }
}
