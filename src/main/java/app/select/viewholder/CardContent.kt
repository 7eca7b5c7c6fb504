/*
 * Composable body for one program card. It builds a modifier chain from the given modifier and
 * hands it to n2.k.a with a content lambda. That lambda creates a CardRow for the same modifier
 * and model, passing the lambda's two arguments as the row's scope and onViewAll. The row's flags
 * are always 0, so every row runs its dirty check with the same starting bits.
 */
package app.select.viewholder

import com.dornerio.tbapp.models.calveDex.NewProgramCardDataModel
import androidx.compose.runtime.Composer
import androidx.constraintlayout.compose.DesignInfoProvider
import n2.m_2
import androidx.compose.ui.Modifier

class CardContent(
    private val modifier: Modifier,
    private val model: NewProgramCardDataModel
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, restartId: Int) {
        // When restartId masked with 11 equals 2 and the composer reports skipping, skipToGroupEnd
        // skips the whole body and the earlier content stays in place.
        if ((restartId and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        
        val fillModifier = s.y0_2.D(
            s.y0_2.n(modifier, 0.0f, 1, null), 
            null, 
            false, 
            3, 
            null
        )
        
        // cornerRadius and elevation are both derived through l2.h_2.m, from 10f and 2f. The
        // elevation value is passed three times in the next call.
        val cornerRadius = l2.h_2.m(10f)
        val elevation = l2.h_2.m(2f)
        
        val paddedModifier = s.l0_2.m(
            s.l0_2.l(
                fillModifier,
                cornerRadius,
                elevation,
                elevation,
                elevation
            ),
            l2.h_2.m(10f),
            0f,
            l2.h_2.m(10f),
            0f,
            10,
            null
        )
        
        // The card is a ConstraintLayout whose content is the card row, laid out in the layout's own scope; the
        // action for changed helpers becomes the row's onViewAll.
        n2.k.a(paddedModifier, 257, { scope, onViewAll ->
            CardRow(
                scope = scope,
                onViewAll = onViewAll,
                modifier = modifier,
                model = model,
                flags = 0
            )
        }, composer, 0)
    }
}
