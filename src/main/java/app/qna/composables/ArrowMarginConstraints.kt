package app.qna.composables

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

// Constraint block of the summary row's arrow: at the parent's end, below the title row, with the
// start label placed above it (TopToRefConstraints)
internal object ArrowMarginConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top, 5.dp)
        scope.end.linkTo(scope.parent.end)
        scope.bottom.linkTo(scope.parent.bottom)
    }
}
