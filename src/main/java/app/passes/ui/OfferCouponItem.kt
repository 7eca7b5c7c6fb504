/*
 * Draws a header row for the offers area, with a heading on the left and a tappable apply-coupon
 * label on the right, both in the overline style. Tapping the right label runs a
 * ViewAllClickHandler built from the view model. The row itself holds no state and reads only
 * string resources and theme colours.
 */
package app.passes.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.typography.overline
import com.dornerio.tbapp.resource_module.R
import androidx.compose.foundation.lazy.LazyItemScope

internal class OfferCouponItem(private val viewModel: CombinedPassViewModel) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // There is no bottom padding, so the row sits directly on whatever item follows it in the
        // list.
        val modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 16.dp,
                top = 16.dp,
                end = 16.dp
            )
        // SpaceBetween pushes the two labels to opposite edges. Vertical centring keeps them lined
        // up when their text heights differ.
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.offer_for_you),
                style = overline,
                color = MaterialTheme.colors.onSurface,
                modifier = Modifier.wrapContentWidth()
            )
            // The secondaryVariant colour marks this label as the tappable one against the
            // onSurface heading. A new handler object is built on every recomposition.
            Text(
                text = stringResource(R.string.apply_coupon),
                style = overline,
                color = MaterialTheme.colors.secondaryVariant,
                modifier = Modifier
                    .wrapContentWidth()
                    .clickable(onClick = ViewAllClickHandler(viewModel))
            )
        }
    }
}
