package app.checkout.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

/**
 * End to parent.end, vertically centered between parent top and bottom.
 */
internal object ConstrainCenteredRow : (ConstrainScope) -> Unit {
    /**
     * No start link, so the child keeps its own width and hugs the end with 16dp.
     */
    override fun invoke(constrain: ConstrainScope) {
        constrain.end.linkTo(constrain.parent.end, margin = 16.dp)
        // Equal 15dp top and bottom margins keep the vertical centering symmetric.
        constrain.top.linkTo(constrain.parent.top, margin = 15.dp)
        constrain.bottom.linkTo(constrain.parent.bottom, margin = 15.dp)
    }
}
