/*
 * Renders CouponCard with the view model's best coupon, and triggers one fetch for label when
 * first composed.
 */
package app.coaching.upgrade

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import draveto.DraveToViewModel

internal class UpgradeCouponContent(
    private val viewModel: DraveToViewModel,
    private val label: String,
    private val onDismiss: () -> Unit,
    private val onSelect: (String) -> Unit,
) {

    @Composable
    operator fun invoke() {
        // The value reads null until the LiveData emits, so CouponCard first receives null.
        val coupon = viewModel.bestCouponLiveData.observeAsState().value
        LaunchedEffect(Unit) {
            viewModel.getBestCouponUseCase(label)
        }
        CouponCard(coupon, label, onDismiss, onSelect)
    }
}
