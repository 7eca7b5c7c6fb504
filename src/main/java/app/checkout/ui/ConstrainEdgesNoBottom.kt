package app.checkout.ui

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Constrains: start to parent.start, top to parent.top, bottom to parent.bottom.
 */
internal object ConstrainEdgesNoBottom : (ConstrainScope) -> Unit {
    /**
     * Only start is linked horizontally, so the child keeps its own width and sits at the start.
     */
    override fun invoke(constrain: ConstrainScope) {
        constrain.start.linkTo(constrain.parent.start)
        constrain.top.linkTo(constrain.parent.top)
        // Top and bottom links together center the child vertically in the parent.
        constrain.bottom.linkTo(constrain.parent.bottom)
    }
}
