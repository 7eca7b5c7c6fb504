/*
 * Draws one success-story card: decorative images stacked around the student's circular photo,
 * then the name and a bold line with rank and exam. A tap on the card reads the story's promo
 * video and turns it into an id with ExamTracker. If that id is non-empty, the card writes it to
 * the shared view model's pageTitle LiveData, which other code can observe. Nothing is written
 * when promoVideo is null or when it yields an empty id, so a tap on such a card has no visible
 * effect.
 */
package app.syrilin.stories

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.lifecycle.MutableLiveData
import app.paging.ImageLoader
import app.syrilin.SyriLinSharedViewModel
import app.ui.typography.rankTextColor
import tracker.ExamTracker
import coil.compose.rememberAsyncImagePainter
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.StudentStories
import com.dornerio.tbapp.tb_super.R

@Composable
fun storyCard(
    item: StudentStories,
    viewModel: SyriLinSharedViewModel
) {
    // Modifiers run in order: the 8dp padding comes before the rounded clip, so the clip and the
    // tap area sit inside that margin. The card is at least 180dp wide but can grow with its text.
    Card(
        modifier = Modifier
            .wrapContentHeight()
            .wrapContentWidth()
            .defaultMinSize(minWidth = 180.dp)
            .padding(8.dp)
            .clip(RoundedCornerShape(8.dp))
            .composed {
                // The clickable is inside composed so that remember can keep one
                // MutableInteractionSource per card across recompositions; indication = null turns
                // off the ripple.
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {
                    // Only publish when the promo video resolves to a non-empty value
                    val promoVideo = item.promoVideo
                    if (promoVideo != null) {
                        // A new ExamTracker is made on every tap, only to call getVideoId.
                        val title = ExamTracker().getVideoId(promoVideo)
                        if (!title.isNullOrEmpty()) {
                            (viewModel.pageTitle as MutableLiveData<String>).value = title
                        }
                    }
                }
            }
    ) {
        Column(
            modifier = Modifier
                .wrapContentWidth()
                .wrapContentHeight(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Box draws its children in order, so each later Image is painted on top of the
            // earlier ones, all centred.
            Box(
                modifier = Modifier
                    .wrapContentSize()
                    .padding(top = 12.dp),
                contentAlignment = Alignment.Center
            ) {
                // FillBounds stretches the glitter art to exactly 180 by 120dp, minus the 8dp side
                // padding, ignoring its aspect ratio.
                Image(
                    painter = painterResource(R.drawable.ic_success_stories_glitter),
                    contentDescription = null,
                    modifier = Modifier
                        .width(180.dp)
                        .height(120.dp)
                        .padding(horizontal = 8.dp),
                    contentScale = ContentScale.FillBounds
                )
                Image(
                    painter = painterResource(R.drawable.ic_succes_stories_wings),
                    contentDescription = null,
                    modifier = Modifier
                        .width(180.dp)
                        .height(120.dp)
                )
                // The photo URL is built by ImageLoader.getImageUrl from item.image and loaded by
                // Coil; the clip comes before the size, so the photo is cut to a 100dp circle.
                Image(
                    painter = rememberAsyncImagePainter(ImageLoader.getImageUrl(item.image)),
                    contentDescription = null,
                    modifier = Modifier
                        .clip(CircleShape)
                        .size(100.dp)
                )
                // This star frame is 101dp, 1dp larger than the 100dp photo, and is drawn last so
                // its ring lies over the photo's edge.
                Image(
                    painter = painterResource(R.drawable.ic_fame_circle_star),
                    contentDescription = null,
                    modifier = Modifier.size(101.dp)
                )
            }
            Text(
                text = item.name,
                modifier = Modifier.padding(horizontal = 12.dp),
                color = MaterialTheme.colors.onSurface
            )
            Text(
                text = buildAnnotatedString {
                    withStyle(
                        style = SpanStyle(
                            color = rankTextColor,
                            fontWeight = FontWeight.Bold
                        )
                    ) {
                        // The rank and exam name are joined by a bar with two spaces on each side:
                        // rank 5 and examName "Maths" show as "5  |  Maths".
                        append("${item.rank}  |  ${item.examName}")
                    }
                },
                modifier = Modifier
                    .wrapContentWidth()
                    .padding(12.dp)
            )
        }
    }
}
