package app.qna.composables

import androidx.constraintlayout.compose.ConstrainScope

// Constraint block linking all three anchors to the parent
internal object TopToParentBottomConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // The first anchor links to the parent's opposite anchor, so the item sits against that
        // edge of the parent.
        scope.bottom.linkTo(scope.parent.bottom)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
    }
}
