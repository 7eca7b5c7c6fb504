package app.qna.composables

import androidx.constraintlayout.compose.ConstrainScope

// Constraint block linking all three anchors to the parent
internal object TopToParentBottomConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // The first anchor links to the parent's opposite anchor, so the item sits against that
        // edge of the parent.
        scope.d().linkTo(scope.f().b())
        scope.i().linkTo(scope.f().e())
        scope.c().linkTo(scope.f().a())
    }
}
