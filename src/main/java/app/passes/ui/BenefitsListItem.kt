/*
 * Draws the benefits as one rounded surface card in a lazy list item, handing each benefit to
 * talneVikIntroItem in list order.
 */
package app.passes.ui

import androidx.compose.material.MaterialTheme
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.dornerio.tbapp.models.pageScreen.PassBenefit
import app.talnevik.intro.talneVikIntroItem

/**
 * Renders the benefits list with pro intro items
 */
internal class BenefitsListItem(
    private val benefits: List<PassBenefit>
) {
    @Composable
    operator fun invoke(p1: LazyItemScope) {
        // Horizontal padding comes before clip and background, so the card is inset from the
        // edges; vertical padding comes after, so it pads inside the surface.
        Box(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .clip(RoundedCornerShape(5))
                .background(MaterialTheme.colors.surface)
                .padding(vertical = 16.dp)
                .wrapContentHeight()
        ) {
            Column {
                // The third argument is false only for the last entry: with three benefits,
                // indices 0 and 1 pass true and index 2 passes false.
                benefits.forEachIndexed { index, item ->
                    talneVikIntroItem(item, true, index != benefits.size - 1)
                }
            }
        }
    }
}
