/*
 * Draws a review card and the rating badge used inside it. ReviewCard is a fixed-size Card with a
 * shadow. A ConstraintLayout inside it stacks three parts: an optional rating badge at the top,
 * the review text in the middle, and the reviewer's round photo and name at the bottom. ReviewCard
 * calls RatingRow only when the rating is non-null. RatingRow shows the given text next to a star
 * icon on a gradient pill. The photo string goes through resolveImageUrl before Coil loads it.
 */
package educator.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import coil.compose.rememberAsyncImagePainter
import com.dornerio.tbapp.resource_module.R
import app.ui.modifiers.coloredShadow
import theme.ratingContentColor
import theme.ratingTextStyle
import theme.reviewCardShadowColor
import theme.reviewTextColor
import theme.reviewTextStyle
import theme.reviewerNameTextStyle
import app.paging.ImageLoader.resolveImageUrl

/**
 * Shows the ratings string exactly as given, with no formatting, so the caller decides how the
 * number reads. The background comes before the padding in the modifier chain, so the gradient
 * pill also covers the padded area around the text and star.
 */
@Composable
fun RatingRow(ratings: String) {
    Row(
        modifier = Modifier
            .wrapContentWidth()
            .background(
                shape = RoundedCornerShape(2.dp),
                brush = Brush.linearGradient(
                    colors = listOf(
                        Color(0xFF38D993),
                        Color(0xFF0B9C5D),
                    )
                )
            )
            .padding(start = 4.dp, end = 4.dp, top = 2.dp, bottom = 2.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = ratings,
            style = ratingTextStyle,
            color = ratingContentColor,
            modifier = Modifier.wrapContentHeight(),
        )
        Spacer(
            modifier = Modifier.width(4.dp)
        )
        // The star uses the same content color as the rating text. Its null content description
        // means accessibility services read only the rating text.
        Icon(
            painter = painterResource(id = R.drawable.ic_star_svg),
            contentDescription = null,
            modifier = Modifier.size(12.dp),
            tint = ratingContentColor
        )
    }
}

/**
 * The caller's modifier comes first in the chain, and the fixed 224 by 212 dp size and the shadow
 * are added after it. Six lines of review text is the most the card will show.
 */
@Composable
fun ReviewCard(
    review: String,
    name: String,
    photo: String,
    rating: Double?,
    modifier: Modifier = Modifier
) {
    Card(
        modifier = modifier
            .size(224.dp, 212.dp)
            .coloredShadow(MaterialTheme.colors.reviewCardShadowColor, 0.1f, 12.dp, 2.dp, 2.dp, 0.dp),
        shape = RoundedCornerShape(12.dp)
    ) {
        ConstraintLayout(
            modifier = Modifier.padding(16.dp)
        ) {
            // Rating on top, reviewer at the bottom, review text fills the space between them
            val (ratingRef, reviewRef, profileRef) = createRefs()
            // This row is as wide as the layout, but its height comes only from the badge. When
            // rating is null, only the zero-height spacer remains, so ratingRef.bottom sits at the
            // top edge and the review text starts 12 dp below it.
            Row(
                modifier = Modifier.constrainAs(ratingRef) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    width = Dimension.fillToConstraints
                },
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A null rating hides the badge; a value
                // like 4.5 shows as "4.5" with no rounding.
                if (rating != null) RatingRow(ratings = rating.toString())
                Spacer(
                    modifier = Modifier.width(8.dp)
                )
            }
            Text(
                text = review,
                style = reviewTextStyle,
                overflow = TextOverflow.Ellipsis,
                color = MaterialTheme.colors.reviewTextColor,
                modifier = Modifier.constrainAs(reviewRef) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    // The text is linked between the badge's bottom and the profile row's top with
                    // 12 dp margins on each side. A bias of 0 pins it to the top of that gap
                    // instead of centering it.
                    linkTo(
                        top = ratingRef.bottom,
                        bottom = profileRef.top,
                        topMargin = 12.dp,
                        bottomMargin = 12.dp,
                        bias = 0f
                    )
                    // Together with maxLines = 6 and Ellipsis, the text box fills the whole gap.
                    // Long reviews are cut with an ellipsis instead of pushing the profile row
                    // down.
                    height = Dimension.fillToConstraints
                },
                maxLines = 6,
            )
            // The profile row spans the full width and is held against the bottom of the layout.
            Row(
                modifier = Modifier.constrainAs(profileRef) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(reviewRef.bottom)
                    bottom.linkTo(parent.bottom)
                    width = Dimension.fillToConstraints
                },
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Coil's painter loads the address returned by resolveImageUrl(photo) in the
                // background and is remembered across recompositions. The clip comes before the
                // size, so the 32 dp image is cropped to a circle.
                Image(
                    painter = rememberAsyncImagePainter(resolveImageUrl(photo)),
                    contentDescription = null,
                    modifier = Modifier
                        .clip(CircleShape)
                        .size(32.dp)
                )
                Spacer(
                    modifier = Modifier.width(8.dp)
                )
                // The name uses the theme's onSurface color rather than the review text color, so
                // it stands apart from the review above.
                Text(
                    text = name,
                    style = reviewerNameTextStyle,
                    color = MaterialTheme.colors.onSurface,
                )
            }
        }
    }
}
