/*
 * A Material card stretched to full width with the given corner radius. Its content sits in a box
 * painted with the brush, so the brush covers the area the content takes up inside the card's
 * shape.
 */
package cards

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.Dp

/** A full-width card with rounded corners of [cornerRadius], its content drawn over [brush]. */
@Composable
fun PlanPriceCard(
    modifier: Modifier = Modifier,
    cornerRadius: Dp,
    brush: Brush,
    content: @Composable () -> Unit
) {
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(cornerRadius)
    ) {
        Box(modifier = Modifier.background(brush)) {
            content()
        }
    }
}
