package app.select.viewholder

import com.dornerio.tbapp.models.calveDex.NewProgramCardDataModel
import androidx.compose.runtime.Composer as j
import androidx.constraintlayout.compose.DesignInfoProvider as c0_2
import n2.m_2
import androidx.compose.ui.Modifier as g_2

/**
 * Draws one program card: a padded, rounded, elevated container holding a constrained row.
 */
class CardContent(
    private val modifier: g_2,
    private val model: NewProgramCardDataModel
) : (j, Int) -> Unit {
    override fun invoke(composer: j, restartId: Int) {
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
        
        // Each remembered value below is created once and stored in the slot table, then reused on
        // later recompositions while the group keys stay the same.
        composer.startReplaceableGroup(-270267587)
        composer.startReplaceableGroup(-3687241)
        var semanticsRef = composer.rememberedValue()
        val empty = j.Empty
        
        if (semanticsRef == empty) {
            semanticsRef = c0_2()
            composer.updateRememberedValue(semanticsRef)
        }
        composer.endReplaceableGroup()
        
        val viewRef = semanticsRef as c0_2
        
        // Create constraint scope
        composer.startReplaceableGroup(-3687241)
        var constraintScope = composer.rememberedValue()
        if (constraintScope == empty) {
            constraintScope = m_2()
            composer.updateRememberedValue(constraintScope)
        }
        composer.endReplaceableGroup()
        
        val scope = constraintScope as m_2
        
        // Create layout state
        composer.startReplaceableGroup(-3687241)
        // The layout state starts as false and is passed to the constraint measure helper together
        // with the scope and the reference.
        var layoutState = composer.rememberedValue()
        if (layoutState == empty) {
            layoutState = i0.x1_2.h(false, null, 2, null)
            composer.updateRememberedValue(layoutState)
        }
        composer.endReplaceableGroup()
        
        val (measurePolicy, content) = n2.k.g(
            257, 
            scope, 
            layoutState as androidx.compose.runtime.MutableState<Boolean>, 
            viewRef, 
            composer, 
            4544
        )
        
        // The semantics block links the container to the remembered reference.
        val centeredModifier = t1.p_2.b(paddedModifier, false, SemanticsBlock(viewRef), 1, null)
        
        // The callback returned by the measure helper becomes the row's onViewAll, so it runs when
        // the scope changes during composition.
        val cardRow = CardRow(
            scope = scope,
            onViewAll = content,
            modifier = modifier,
            model = model,
            flags = 0
        )
        
        // The row lambda is wrapped under a fixed key so it can recompose by itself.
        val composedContent = p0.c_2.b(
            composer,
            -819894182,
            true,
            cardRow
        ) as (j, Int) -> Unit
        
        n1.x_2.a(centeredModifier, composedContent, measurePolicy, composer, 48, 0)
        composer.endReplaceableGroup()
    }
}
