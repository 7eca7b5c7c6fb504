/*
 * Renders one educator as a fixed-width tappable card: a square photo loaded asynchronously from a
 * URL built by ImageLoader, with a surface-colored text block under it that holds the name and,
 * when present, the designation and primary pitch. Tapping the card hands the caller's goal id and
 * the educator's id to EducatorsActivity's start helper. A ConstraintLayout inside the card places
 * the text block under the photo.
 */
package app.ui.compose

import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import coil.compose.rememberAsyncImagePainter
import com.dornerio.tbapp.tb_super.ui.fragments.educators.allEducators.EducatorsActivity
import app.educator.model.PopularEducatorsModel
import modifiers.cardDecoration
import app.ui.typography.bodyTextStyle
import theme.cardBackground
import app.ui.typography.secondaryTextColor
import app.ui.typography.subtitleTextStyle
import app.ui.typography.titleTextStyle
import app.paging.ImageLoader

/**
 * The Card overload that takes onClick is an experimental Material API, which is why the opt-in is
 * needed.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun renderEducator(educator: PopularEducatorsModel, goalId:String) {
    // The card must be composed inside an Activity's content, because the current context is cast
    // to Activity before it is passed to the start call.
    val context = LocalContext.current as Activity
    // This shape is given to the Card and matches the 12dp cornerRadius passed to cardDecoration,
    // so both use the same corner radius.
    val shape = RoundedCornerShape(12.dp)
    // Tapping opens this educator in the goal's educators screen, with a fixed source label.
    Card(
        onClick = {
                  EducatorsActivity.start(context, goalId = goalId, educatorId = educator.educatorId, from = "ZalteTia All Educators")
        },
        modifier = Modifier.width(150.dp).cardDecoration(
            backgroundColor = MaterialTheme.colors.cardBackground,
            shadowOpacity = 0.1f,
            cornerRadius = 12.dp,
            elevation = 8.dp,
            horizontalOffset = 8.dp,
            verticalOffset = 0.dp
        ),
        shape = shape
    ) {
        ConstraintLayout {
            // The photo is pinned to the top and both side edges of the parent, and the info block
            // hangs from the photo's bottom edge, so the card grows downward as the text grows.
            val (ivEducator, educatorInfo) = createRefs()
            // A null photo is passed through as a null model, so the painter shows nothing.
            Image(
                painter = rememberAsyncImagePainter(educator.photo?.let { ImageLoader.getImageUrl(it) }),
                contentDescription = "",
                modifier = Modifier
                    .size(150.dp)
                    .constrainAs(ivEducator) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    },
                contentScale = ContentScale.Crop
            )
            // The card is 150dp wide, so fillMaxWidth makes this block 150dp, and 12dp padding on
            // each side leaves 126dp for text. The background comes before the padding, so the
            // surface color also fills the padded margin.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .background(MaterialTheme.colors.surface)
                    .padding(12.dp)
                    .constrainAs(educatorInfo) {
                        // Only the top is linked, so the block's width comes from fillMaxWidth
                        // rather than from constraints.
                        top.linkTo(ivEducator.bottom)
                    }
            ) {
                Text(
                    educator.name,
                    color = MaterialTheme.colors.onSurface,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = titleTextStyle
                )
                // Spacers stay even when designation or pitch is null, so the gap below the
                // name is always 10dp in total when both are missing.
                Spacer(Modifier.height(4.dp))
                // The designation is limited to one line but sets no overflow, so a long value is
                // cut off with no ellipsis, unlike the name and pitch.
                educator.designation?.let {
                    Text(
                        it,
                        color = MaterialTheme.colors.secondaryTextColor,
                        textAlign = TextAlign.Start,
                        maxLines = 1,
                        style = subtitleTextStyle
                    )
                }
                Spacer(Modifier.height(6.dp))
                // The pitch is limited to one line and ends in an ellipsis when it is too long.
                educator.primaryPitch?.let {
                    Text(
                        it,
                        color = MaterialTheme.colors.secondaryTextColor,
                        textAlign = TextAlign.Start,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = bodyTextStyle
                    )
                }
            }
        }
    }
}
