/*
 * Docks an element to the parent's bottom, inset 16dp on the start, end and bottom.
 */
package app.giftbox

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal object FooterConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start, margin = 16.dp)
        scope.end.linkTo(scope.parent.end, margin = 16.dp)
        scope.bottom.linkTo(scope.parent.bottom, margin = 16.dp)
        // With both sides linked, the width spans the parent minus the two 16dp margins.
        scope.width = Dimension.fillToConstraints
    }
}
