package app.checkout.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.goalpage.PitchNumberList
import com.dornerio.tbapp.models.misc.ProductPitchesNumber

/**
 * Draws PitchNumberList with the given pitches in the goal page list.
 */
internal class ProductPitchesItem(
    private val productPitches: List<ProductPitchesNumber>,
) : (LazyItemScope, Composer, Int) -> Unit {
    /**
     * Re-renders only when the change bits or a non-skipping composer require it; otherwise reuses
     * output.
     */
    override fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
        if ((changed and 81) != 16 || !composer.skipping) {
            // The list is passed as is; an empty list goes to PitchNumberList unchanged.
            PitchNumberList(productPitches, composer, 8)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
