/*
 * Same shape as PassItemContent, but keyed on recommendedTalneVikId instead of
 * recommendedGlobalPassId. The card is marked when pass._id matches that id. One callback forwards
 * to setPlansKnowMore and the other writes recommendedTalneVikId, and b1_2.a follows the card with
 * a 16 through y0_2.o.
 */
package app.passes.ui

import com.dornerio.tbapp.models.passes.TBPass
import offer.ui.PassKnowMoreCard
import s.b1_2
import s.y0_2
import androidx.compose.foundation.lazy.LazyItemScope

internal class PassPlanItemContent(
    private val pass: TBPass,
    private val viewModel: CombinedPassViewModel
) : (LazyItemScope, androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(itemScope: LazyItemScope, composer: androidx.compose.runtime.Composer, layout: Int) {
        if (layout and 0x51 != 16 || !composer.skipping) {
            // The card is a source composable: it runs as the compiled-form content it stands for.
            val card: @androidx.compose.runtime.Composable () -> Unit = {
                PassKnowMoreCard(
                    pass,
                    pass._id == viewModel.recommendedTalneVikId,
                    false,
                    false,
                    { viewModel.setPlansKnowMore(it) },
                    { viewModel.recommendedTalneVikId = it }
                )
            }
            @Suppress("UNCHECKED_CAST")
            (card as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 0)
            // Runs after the card inside the same group, so both are emitted together or skipped
            // together.
            b1_2.a(
                y0_2.o(androidx.compose.ui.Modifier, l2.h_2.m(16)),
                composer,
                6
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
