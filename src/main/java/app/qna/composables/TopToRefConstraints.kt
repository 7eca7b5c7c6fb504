package app.qna.composables

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

// Constraint block linking to the given reference with a 5dp margin and to the parent
internal class TopToRefConstraints(private val ref: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // Placed 5dp away from the same anchor of the reference, so the gap moves when the
        // reference moves.
        scope.bottom.linkTo(ref.top, 5.dp)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
    }
}
