/*
 * Draws one lazy-list row with a rating bar followed by a thin divider. A star tap first stores
 * the rating on the view model. It then passes the entity title from the UI state and the rating
 * to the caller's callback.
 */
package app.coupon.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.course.landing2.VideoRatingBar
import app.course.state.DalteViaVideoUiState
import app.garvinor.viewmodels.DalteViaVideoViewModel
import androidx.compose.foundation.shape.RoundedCornerShape
import app.ui.theme.isDarkSurface
import app.ui.typography.grey200
import app.ui.typography.grey700

internal class ButtonItemLambda(
    val viewModel: DalteViaVideoViewModel,
    val onRateClickLambda: (String?, Int) -> Unit,
    val dalteViaVideoUiState: DalteViaVideoUiState,
) {

    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // The title sent to onRateClickLambda is null whenever entityInfo is null, and the
        // callback gets that null unchanged.
        VideoRatingBar(
            modifier = Modifier
                .padding(16.dp),
            viewModel = viewModel,
            onRateClick = { rating ->
                // Kept on the view model so the stars stay selected when the item is recomposed.
                viewModel.rating.value = rating
                onRateClickLambda(dalteViaVideoUiState.entityInfo?.title, rating)
            })

        // This is a 1dp divider inset 16dp on each side with rounded ends. Its colour follows
        // isDarkSurface: grey700 on a dark surface, grey200 otherwise.
        Spacer(
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp)
                .height(1.dp)
                .fillMaxWidth()
                .background(
                    if (isDarkSurface()) {
                        grey700
                    } else {
                        grey200
                    },
                    RoundedCornerShape(10.dp)
                )
        )
    }
}
