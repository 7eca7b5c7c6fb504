/*
 * Lays out a price banner of four texts inside a ConstraintLayoutScope that the caller supplies:
 * the plan name, a price-drop line, the current cost and the struck-through old cost. Each text
 * gets its position from one of the separate constraint blocks, and several of them hang off the
 * current-cost reference. isCompact switches every text to a smaller style. The scope is reset
 * before refs are created, and the helper hash is compared afterwards to report layout changes.
 * The file-level suppression lets the code use scope members hidden outside the library.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dalnozo

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.ui.typography.getBodySmall
import app.ui.typography.getCaption
import app.ui.typography.getHeadlineMedium
import app.ui.typography.getHeadlineSmall
import app.ui.typography.getOverline
import app.ui.typography.getPriceDropColor
import app.ui.typography.getTitleSmall
import app.ui.typography.resolvePressedColor
import com.dornerio.tbapp.android.mClassGoalPurchasePitch.domain.DalnoZoData

class BannerContent(
    private val scope: ConstraintLayoutScope,
    private val changed: Int,
    private val onLayoutChanged: () -> Unit,
    private val data: DalnoZoData,
    private val isCompact: Boolean,
    private val discount: Int
) {
    @Composable
    operator fun invoke() {
        // Snapshot of the helper hash, taken before any constraints are added and compared again
        // at the end.
        val invalid = scope.helpersHashCode
        scope.reset()
        // The four references come out in creation order, and each one is bound to one Text below.
        val refs = scope.createRefs()
        val refPriceLabel = refs.component1()
        val refPriceText = refs.component2()
        val refDiscountLabel = refs.component3()
        val refDiscountText = refs.component4()

        Text(
            text = data.planName,
            modifier = with(scope) {
                // Keyed on the current-cost reference, so the same constraint object is reused
                // across recompositions. The plan name sits top-left and stops 8 dp before the
                // current cost.
                Modifier.constrainAs(refPriceLabel, remember(refDiscountLabel) { BadgeConstraints(refDiscountLabel) })
            },
            color = MaterialTheme.colors.onSurface,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = if (isCompact) getTitleSmall() else getHeadlineMedium().copy(fontSize = 18.sp)
        )

        Text(
            text = "Price Drop ₹$discount + ${data.goalName} sir’s discount",
            modifier = with(scope) {
                // Placed 8 dp under the plan name and no wider than it.
                Modifier.constrainAs(refDiscountText, remember(refPriceLabel) { PriceDropConstraints(refPriceLabel) })
            },
            color = getPriceDropColor(),
            style = if (isCompact) getOverline() else getCaption().copy(fontSize = 14.sp)
        )

        Text(
            text = "₹${data.cost}",
            modifier = with(scope) {
                Modifier.constrainAs(refDiscountLabel, OriginalPriceConstraints)
            },
            color = MaterialTheme.colors.onSurface,
            style = if (isCompact) getHeadlineSmall() else getBodySmall().copy(fontSize = 22.sp)
        )

        Text(
            text = "₹${data.oldCost}",
            modifier = with(scope) {
                // The old cost sits right-aligned, 4 dp above the current cost, which is pinned
                // bottom-right.
                Modifier.constrainAs(refPriceText, remember(refDiscountLabel) { DiscountLabelConstraints(refDiscountLabel) })
            },
            color = MaterialTheme.colors.resolvePressedColor(),
            textDecoration = TextDecoration.LineThrough,
            style = getTitleSmall().copy(fontSize = if (isCompact) 10.sp else 14.sp)
        )

        // Let the layout re-measure when the helper constraints changed
        if (scope.helpersHashCode != invalid) {
            onLayoutChanged()
        }
    }

}
