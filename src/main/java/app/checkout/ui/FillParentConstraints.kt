package app.checkout.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

/**
 * Links all four edges to the parent and fills the constraints in both directions.
 */
internal object FillParentConstraints : (ConstrainScope) -> Unit {
    /**
     * Linking all four edges lets fillToConstraints size the child to exactly the parent's bounds.
     */
    override fun invoke(constrain: ConstrainScope) {
        constrain.start.linkTo(constrain.parent.start)
        constrain.end.linkTo(constrain.parent.end)
        constrain.top.linkTo(constrain.parent.top)
        constrain.bottom.linkTo(constrain.parent.bottom)
        // Without opposing links on both axes, fillToConstraints would have no span to fill.
        constrain.width = Dimension.fillToConstraints
        constrain.height = Dimension.fillToConstraints
    }
}
