/*
 * Places an element 16 dp below the top of refs. Both its start and end link to refs.start, so it
 * is centred on that one vertical line.
 */
package app.pass.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class DividerConstraints(private val refs: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(refs.start)
        constrainAs.end.linkTo(refs.start)
        constrainAs.top.linkTo(refs.top, margin = 16.dp)
    }

}
