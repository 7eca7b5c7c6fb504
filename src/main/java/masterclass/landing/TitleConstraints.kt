/*
 * Links the end of a composable to the parent's start with a 4 dp margin and its top to the
 * parent's bottom with 8 dp.
 */
package masterclass.landing

import androidx.constraintlayout.compose.ConstrainScope
import androidx.compose.ui.unit.dp

object TitleConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.end.linkTo(constrainAs.parent.start, 4.dp)
        constrainAs.top.linkTo(constrainAs.parent.bottom, 8.dp)
    }
}
