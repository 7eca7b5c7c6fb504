package app.qna.composables

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

// Constraint block linking to the given reference and to the parent
internal class StartToRefConstraints(private val ref: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // The first anchor follows the given reference instead of the parent; the other two stay
        // on the parent's anchors.
        scope.g().linkTo(ref.b())
        scope.i().linkTo(scope.f().e())
        scope.c().linkTo(scope.f().a())
    }
}
