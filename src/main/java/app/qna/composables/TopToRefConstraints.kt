package app.qna.composables

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

// Constraint block linking to the given reference with a 5dp margin and to the parent
internal class TopToRefConstraints(private val ref: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // Placed 5dp away from the same anchor of the reference, so the gap moves when the
        // reference moves.
        scope.d().linkTo(ref.d(), 5.dp)
        scope.i().linkTo(scope.f().e())
        scope.c().linkTo(scope.f().a())
    }
}
