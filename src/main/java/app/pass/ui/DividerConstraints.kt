package app.pass.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import n2.g_2

class DividerConstraints(private val refs: g_2) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        // Both sides link to the same anchor, refs.e(), so the divider has no horizontal span of
        // its own.
        constrainAs.i().linkTo(refs.e())
        constrainAs.c().linkTo(refs.e())
        constrainAs.g().linkTo(refs.d(), margin = 16.dp)
    }

}
