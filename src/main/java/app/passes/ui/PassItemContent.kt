package app.passes.ui

import app.talnevik.ui.showPassPlanCard
import com.dornerio.tbapp.models.passes.TBPass
import s.b1_2
import s.y0_2
import unnamed.`r2$l`

internal class PassItemContent(
    private val pass: TBPass,
    private val viewModel: CombinedPassViewModel
) : (`r2$l`, androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(itemScope: `r2$l`, composer: androidx.compose.runtime.Composer, layout: Int) {
        // Highlights this card only when its _id equals the recommended global pass id; both
        // callbacks write back to the view model.
        if (layout and 0x51 != 16 || !composer.skipping) {
            showPassPlanCard(
                pass,
                pass._id == viewModel.getRecommendedGlobalPassId(),
                false,
                false,
                { viewModel.setPlansKnowMore(it) },
                { viewModel.setRecommendedGlobalPassId(it) },
                composer,
                3464
            )
            // Adds a fixed 16-high gap so consecutive plan cards don't touch.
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
