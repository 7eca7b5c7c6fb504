package app.analytics.compose

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import kotlin.jvm.internal.Lambda

// Pins the element to the parent's end, vertically aligned with `anchor`.
internal class AnchorConstraint(val anchor: ConstrainedLayoutReference) :
    Lambda<Unit>(1), Function1<ConstrainScope, Unit> {
    /**
     * Only end, top and bottom are linked, so the element's width follows its own content.
     */
    override fun invoke(constrain: ConstrainScope) {
        constrain.end.linkTo(constrain.parent.end)
        // Linking both top and bottom to anchor centres the element on anchor's height.
        constrain.top.linkTo(anchor.top)
        constrain.bottom.linkTo(anchor.bottom)
    }
}
