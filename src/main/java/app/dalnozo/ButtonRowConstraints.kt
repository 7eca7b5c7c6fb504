/*
 * Constraint block that stretches an element across the anchor's width, inset on both sides: 8 dp
 * when compact, 16 dp otherwise.
 */
package app.dalnozo

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.compose.ui.unit.dp

internal class ButtonRowConstraints(
    private val anchor: ConstrainedLayoutReference,
    private val isCompact: Boolean
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(anchor.start, margin = if (isCompact) 8.dp else 16.dp)
        scope.end.linkTo(anchor.end, margin = if (isCompact) 8.dp else 16.dp)
        // The negative margin pulls the top up over the anchor's bottom edge, by 40 dp when
        // compact and 30 dp otherwise.
        scope.top.linkTo(anchor.bottom, margin = if (isCompact) (-40).dp else (-30).dp)
        scope.width = Dimension.fillToConstraints
    }
}
