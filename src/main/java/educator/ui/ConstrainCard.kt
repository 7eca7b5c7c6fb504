package educator.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.compose.ui.unit.dp

/**
 * The tap target sits at the parent's bottom start, under the title; the instructor's name tab
 * starts at its bottom.
 */
internal object ConstrainCard : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.bottom.linkTo(scope.parent.bottom, margin = 16.dp)
    }
}
