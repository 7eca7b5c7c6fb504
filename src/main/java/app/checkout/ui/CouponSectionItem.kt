/*
 * Draws the header row above the coupon offers as a lazy list item. The row fills the width, is
 * padded 16.dp at both sides and 24.dp on top, and holds the offer_for_you label at the start and
 * the apply_coupon label at the end, both in overline style. Only the second label reacts to taps,
 * and tapping it calls the view model's triggerDialog.
 */
package app.checkout.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dornerio.tbapp.resource_module.R
import app.goalpage.GoalSubscriptionViewModel
import app.ui.typography.overline

internal class CouponSectionItem(
    private val viewModel: GoalSubscriptionViewModel,
) {

    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // SpaceBetween pushes the two labels to opposite edges, and CenterVertically lines them up
        // if their heights differ.
        Row(
            modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 24.dp, end = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(R.string.offer_for_you),
                modifier = Modifier.wrapContentWidth(),
                color = MaterialTheme.colors.onSurface,
                style = overline,
            )
            // clickable follows wrapContentWidth, so the tap area is this label's own width rather
            // than the whole row.
            Text(
                text = stringResource(R.string.apply_coupon),
                modifier = Modifier.wrapContentWidth().clickable { viewModel.triggerDialog() },
                color = MaterialTheme.colors.secondaryVariant,
                style = overline,
            )
        }
    }
}
