/*
 * Renders the pay-in-EMI card body as one bordered, gradient-filled column. The variant string is
 * checked twice: once to pick the pricing text in the top row, and again to decide whether a
 * highlights row follows. The two callbacks are never called directly. Each is wrapped in
 * ForwardClickAction or ViewPlansClick, and the wrapper is remembered against that callback
 * instance. BulletText is the fallback line used when the details carry no highlights.
 */
package app.ui.payinemi

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.auth.ui.ShapedIconButton
import app.auth.ui.isDarkSurface
import app.paging.ImageLoader
import app.ui.typography.ThemeColors
import app.ui.typography.bodySmall
import app.ui.typography.headlineSmall
import app.ui.typography.titleSmall
import coil.compose.rememberAsyncImagePainter
import com.dornerio.tbapp.models.tb_super.payInEMI.PayInEMIComponentDetails
import com.dornerio.tbapp.resource_module.R

/**
 * Body of the pay-in-EMI card. Renders a top row with the pricing text and a "view plans" button,
 * then a second row of highlights only for the edge_to_edge variant.
 */
@Composable
internal fun PayInEmiContent(
    borderWidth: Dp,
    shape: Shape,
    variant: String,
    onPlanClick: (String) -> Unit,
    details: PayInEMIComponentDetails?,
    onForwardClick: (() -> Unit)?
) {
    // Dark surfaces get a two-stop border gradient; light surfaces fade the border out to
    // transparent on the right. The background gradient follows the same check.
    val dark = isDarkSurface()
    val borderColors = if (dark) listOf(Color(3255138374L), Color(4282466625L))
    else listOf(Color(4289918927L), Color.Transparent)
    val bgColors = if (dark) listOf(Color(1023768646), Color(4282466625L))
    else listOf(Color(4293656061L), Color.Transparent)
    // Border and background are drawn with the same shape before clip, so only the content is
    // clipped. Padding comes last, so children sit 16dp inside the painted, bordered area.
    Column(
        modifier = Modifier.wrapContentHeight().fillMaxWidth()
            .border(borderWidth, Brush.horizontalGradient(borderColors), shape)
            .background(Brush.horizontalGradient(bgColors), shape)
            .clip(shape)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.Top),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Both children are weighted, so the row splits 65/35: on a 300dp row the text side gets
        // about 195dp and the button about 105dp, with its 10dp start padding inside that share.
        Row(
            modifier = Modifier.wrapContentHeight().fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The match is exact, so any other value, including null-like or differently cased
            // strings, falls to the single annotated-line branch.
            if (variant == "edge_to_edge") {
                Column(
                    modifier = Modifier.weight(0.65f).wrapContentHeight().fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterVertically),
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(text = stringResource(R.string.pay_total_amount_in), style = bodySmall)
                    Row(
                        modifier = Modifier.wrapContentSize(Alignment.CenterStart),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(text = stringResource(R.string.three_emis), style = bodySmall)
                        // The "via" segment appears only for a non-null, non-empty partner image.
                        // The info icon is nested inside it, so without a partner image the icon
                        // is hidden even when onForwardClick is supplied.
                        val viaPartnerImage = details?.viaPartnerImage
                        if (!viaPartnerImage.isNullOrEmpty()) {
                            Text(text = " via  ", style = bodySmall)
                            // The stored value goes through ImageLoader.getImageUrl before Coil
                            // loads it. Height is fixed at 16dp and width wraps to the loaded
                            // image.
                            Image(
                                painter = rememberAsyncImagePainter(ImageLoader.getImageUrl(viaPartnerImage)),
                                contentDescription = null,
                                modifier = Modifier.height(16.dp).wrapContentWidth()
                            )
                            Spacer(Modifier.width(4.dp))
                            if (onForwardClick != null) {
                                // Keyed on the callback instance, the wrapper is rebuilt only when
                                // a different lambda is passed. Recompositions with the same
                                // lambda reuse it.
                                val forwardClick = remember(onForwardClick) { ForwardClickAction(onForwardClick) }
                                // clip comes before clickable, so the touch ripple stays inside
                                // the circle.
                                Icon(
                                    painter = painterResource(R.drawable.ic_info_gray),
                                    contentDescription = null,
                                    modifier = Modifier.width(16.dp).clip(CircleShape)
                                        .clickable(enabled = true, onClick = forwardClick)
                                )
                            }
                        }
                    }
                }
            } else {
                val highlight = titleSmall.toSpanStyle().copy(color = ThemeColors.green500)
                // Only the two resource strings get the green highlight span. The prefix and " at
                // " take titleSmall from the Text style.
                val text = AnnotatedString.Builder().apply {
                    append(stringResource(R.string.now_pay_total_in))
                    withStyle(highlight) { append(stringResource(R.string.three_emis)) }
                    append(" at ")
                    withStyle(highlight) { append(stringResource(R.string.zero_percent_interest)) }
                }.toAnnotatedString()
                Text(text = text, modifier = Modifier.weight(0.65f), style = titleSmall)
            }
            // Keyed on onPlanClick, as with the forward click above, so the button gets a stable
            // handler across recompositions.
            val planClick = remember(onPlanClick) { ViewPlansClick(onPlanClick) }
            ShapedIconButton(
                modifier = Modifier.weight(0.35f).padding(start = 10.dp),
                text = stringResource(R.string.view_plans),
                onClick = planClick
            )
        }
        // Same exact check as the top row, so the edge_to_edge layout always pairs the two-line
        // pricing block with this highlights row.
        if (variant == "edge_to_edge") {
            Row(
                modifier = Modifier.wrapContentHeight().fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.Start),
                verticalAlignment = Alignment.Top
            ) {
                val highlights = details?.highlights
                if (!highlights.isNullOrEmpty()) {
                    // At most three highlights are shown: a list of five renders only its first
                    // three. A null or empty list falls back to the two default bullets. The row
                    // has no wrapping, so long entries share the width side by side with 12dp
                    // gaps.
                    highlights.take(3).forEach { txt ->
                        Row(
                            modifier = Modifier.wrapContentSize(),
                            horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.Start),
                            verticalAlignment = Alignment.Top
                        ) {
                            // Bullet and label are separate Texts here, so the label can wrap on
                            // its own beside the bullet. BulletText instead joins them into one
                            // string.
                            Text(text = "•", color = ThemeColors.green900, style = headlineSmall)
                            Text(text = txt, style = headlineSmall)
                        }
                    }
                } else {
                    BulletText(stringResource(R.string.zero_percent_interest))
                    BulletText(stringResource(R.string.no_hidden_charges))
                }
            }
        }
    }
}

/** A green bullet followed by the text, as one annotated line. */
@Composable
private fun BulletText(label: String) {
    // One AnnotatedString keeps the green bullet and the space-prefixed label in a single Text, so
    // they wrap as one line. Both use headlineSmall, and only the bullet is recoloured.
    val text = AnnotatedString.Builder().apply {
        withStyle(headlineSmall.toSpanStyle().copy(color = ThemeColors.green900)) { append('•') }
        withStyle(headlineSmall.toSpanStyle()) { append(" $label") }
    }.toAnnotatedString()
    Text(text = text, style = headlineSmall)
}
