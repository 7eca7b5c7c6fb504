package app.qna.composables

import androidx.constraintlayout.compose.ConstrainScope

// Constraint block linking all three anchors to the parent
internal object ParentStartEndBottomConstraints : (ConstrainScope) -> Unit {
    /**
     * Each anchor of the laid-out item is tied to one of the parent's anchors, so the item stays
     * within the parent.
     */
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
    }
}
