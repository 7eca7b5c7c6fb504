package app.coupon

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * The deal's background strip: the full width of the parent, as tall as the label column it sits
 * behind.
 */
internal class BadgeConstraints(private val label: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        scope.top.linkTo(label.top)
        scope.bottom.linkTo(label.bottom)
        scope.height = Dimension.fillToConstraints
    }
}
