package app.qna.composables

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

// Constraint block linking to the given reference and to the parent
internal class StartToRefConstraints(private val ref: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // The first anchor follows the given reference instead of the parent; the other two stay
        // on the parent's anchors.
        scope.top.linkTo(ref.bottom)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
    }
}
