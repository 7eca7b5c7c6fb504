package app.checkout.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.dornerio.tbapp.models.misc.ProductPitchesNumber
import pitches.PitchList

/**
 * Draws the goal's pitch numbers (pitches.PitchList) with the given pitches in the goal page list.
 */
internal class ProductPitchesItem(
    private val productPitches: List<ProductPitchesNumber>,
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // The list is passed as is; an empty list goes to PitchList unchanged. A pitch's deeplink
        // opens on its own tap; nothing more is reported.
        PitchList(pitchesList = productPitches, onDeeplinkClick = {})
    }
}
