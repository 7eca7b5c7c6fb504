package app.checkout.ui

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.analytics.events.GoalPitchCarouselEventAttrs
import app.goalpage.GoalSubscriptionViewModel
import app.obredex.ui.BaseObreDexModule
import app.ui.modifiers.coloredShadow
import app.ui.typography.resolveHintColor
import coil.compose.rememberAsyncImagePainter
import com.dornerio.tbapp.models.params.NorveRaDeeplinkParams
import com.dornerio.tbapp.models.tb_super.goalpage.ComponentStateItems
import com.dornerio.tbapp.models.tb_super.goalpage.Goal
import app.paging.buildImageUrl

/**
 * Draws the goal banner image with rounded corners and shadow.
 * A click opens [deeplink] (when non-empty) and posts the banner click attributes.
 */
internal class GoalBannerItem(
    private val imageUrl: String,
    private val deeplink: String?,
    private val context: Context,
    private val goal: Goal?,
    private val items: ComponentStateItems?,
    private val viewModel: GoalSubscriptionViewModel,
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // The image loads asynchronously from imageUrl; the painter stays in composition across
        // recompositions.
        val painter = rememberAsyncImagePainter(buildImageUrl(imageUrl))
        // One interaction source per banner, created on first composition.
        val interactionSource = remember { MutableInteractionSource() }
        // Fixed 100dp height with full width; FillWidth scaling then crops or letterboxes
        // vertically. Horizontal padding precedes shadow and clip, so both sit inside the 16dp
        // insets; the shadow is drawn before the clip so clipping does not cut it off, and the
        // clip rounds the image and the click ripple to 8dp.
        val modifier = Modifier.fillMaxWidth().height(100.dp)
            .padding(start = 16.dp, end = 16.dp)
            .coloredShadow(resolveHintColor(MaterialTheme.colors, null, 0), 0.4f, 12.dp, 16.dp, 10.dp, 0.dp)
            .clip(RoundedCornerShape(8.dp))
            .clickable(interactionSource, null) {
                if (!deeplink.isNullOrEmpty()) {
                    // Reached only for a non-empty deeplink; empty or null clicks do nothing.
                    val params = NorveRaDeeplinkParams()
                    params.deeplink = deeplink
                    // Navigation is published as a context, params and target triple, before the
                    // analytics attributes.
                    BaseObreDexModule.publishTriple(
                        Triple(context, params, BaseObreDexModule.ObreDexNavTarget.NAVIGATE_VIA_DEEPLINK)
                    )
                    // A missing goal yields empty id and title rather than skipping the event;
                    // the item image is empty when items is null.
                    val goalId = goal?.goalId ?: ""
                    val title = goal?.goalProperties?.title ?: ""
                    viewModel.postAttributes(
                        GoalPitchCarouselEventAttrs(
                            goalId,
                            title,
                            "zaltetiaPurchase",
                            deeplink,
                            items?.image ?: "",
                        ),
                    )
                }
            }
        // Content description is fixed as "banner" for accessibility.
        Image(painter = painter, contentDescription = "banner", modifier = modifier, contentScale = ContentScale.FillWidth)
    }
}
