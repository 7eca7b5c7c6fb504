/*
 * Builds the coupon-applied card from a discount amount and its type. The composable keeps no
 * state, so the caller decides when the card shows and what its button does.
 */
package couponcard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dornerio.tbapp.resource_module.R

/**
 * The card of the coupon-applied dialog: the discount the coupon gives ("20% OFF" for a percent
 * coupon, "₹20 OFF" otherwise) and a button that closes it.
 */
@Composable
fun CouponCard(discountValue: Long, discountType: String?, applyClick: () -> Unit) {
    // Only the exact type "percent" gives the percent form; any other type, including null, gets
    // the rupee form. For example, 15 with "percent" reads "15% OFF", and 15 with null reads "₹15
    // OFF".
    val discount = if (discountType == "percent") "$discountValue% OFF" else "₹$discountValue OFF"
    Card(modifier = Modifier.padding(24.dp)) {
        Column(
            modifier = Modifier.padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Text(text = stringResource(R.string.coupon_applied), style = MaterialTheme.typography.subtitle1)
            Text(text = discount, style = MaterialTheme.typography.h5)
            // The button only calls applyClick, so closing the dialog is up to the caller.
            Button(onClick = applyClick) {
                Text(text = stringResource(R.string.okay))
            }
        }
    }
}
