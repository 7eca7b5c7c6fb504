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
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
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
) : (LazyItemScope, Composer, Int) -> Unit {
    /**
     * Skips the whole banner when nothing changed and the composer is skipping.
     */
    override fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
        if ((changed and 81) != 16 || !composer.skipping) {
            // The image loads asynchronously from imageUrl; the painter stays in composition
            // across recompositions.
            val painter = rememberAsyncImagePainter(
                buildImageUrl(imageUrl),
                null,
                null,
                null,
                0,
                composer,
                0,
                30,
            )
            val contentScale = ContentScale.FillWidth
            // Fixed 100dp height with full width; FillWidth scaling then crops or letterboxes
            // vertically.
            var modifier = Modifier.fillMaxWidth().height(100.dp)
            // Horizontal padding precedes shadow and clip, so both sit inside the 16dp insets.
            modifier = modifier.padding(start = 16.dp, end = 16.dp)
            val themeColors = MaterialTheme.getColors(composer, 8)
            val shadowColor = resolveHintColor(themeColors, composer, 0)
            // Shadow is drawn before clip so clipping does not cut it off.
            modifier = modifier.coloredShadow(shadowColor, 0.4f, 12.dp, 16.dp, 10.dp, 0.dp)
            // Clip follows the shadow, so only the image content and click ripple are rounded to
            // 8dp.
            modifier = modifier.clip(RoundedCornerShape(8.dp))
            // composed gives the click modifier its own composition scope to remember the
            // interaction source.
            modifier = modifier.composed(factory = { composedModifier: Modifier, groupComposer: Composer, _: Int ->
                groupComposer.startReplaceableGroup(-1745605152)
                groupComposer.startReplaceableGroup(-492369756)
                var value = groupComposer.rememberedValue()
                if (value == Composer.Empty) {
                    // Created once on first composition and reused afterwards, keeping one source
                    // per banner.
                    value = MutableInteractionSource()
                    groupComposer.updateRememberedValue(value)
                }
                groupComposer.endReplaceableGroup()
                val result = composedModifier.clickable(
                    value as MutableInteractionSource,
                    null,
                    onClick = {
                        if (!deeplink.isNullOrEmpty()) {
                            // Reached only for a non-empty deeplink; empty or null clicks do
                            // nothing.
                            val params = NorveRaDeeplinkParams()
                            params.deeplink = deeplink
                            // Navigation is published as a context, params and target triple.
                            val event = Triple(
                                context,
                                params,
                                BaseObreDexModule.ObreDexNavTarget.NAVIGATE_VIA_DEEPLINK,
                            )
                            // Navigation is published before analytics, so a failure in the
                            // attributes call comes after navigation is published.
                            BaseObreDexModule.publishTriple(event)
                            // A missing goal yields empty id and title rather than skipping the
                            // event.
                            val goalId = goal?.goalId ?: ""
                            val title = goal?.goalProperties?.title ?: ""
                            // Attributes carry the clicked deeplink and the item image, empty when
                            // items is null.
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
                    },
                )
                groupComposer.endReplaceableGroup()
                result
            })
            // Content description is fixed as "banner" for accessibility.
            Image(
                painter,
                "banner",
                modifier,
                null,
                contentScale,
                0.0f,
                null,
                composer,
                24624,
                104,
            )
        } else {
            // Nothing changed, so the drawn banner is reused.
            composer.skipToGroupEnd()
        }
    }
}
