/*
 * A stateless constraint block, shared as one object, that ties an item's start, end, top and
 * bottom to the matching parent edges; PassBuyButtonContent passes it to scope.o for its button.
 */
package app.passes.ui

import androidx.constraintlayout.compose.ConstrainScope
import n2.l0_2
import n2.z_2

// Links all four edges of the constrained item to its parent
internal object ConstrainToParentEdges : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        l0_2.a_2.a(constrainScope.start, constrainScope.parent.start, 0.0f, 0.0f, 6, null)
        l0_2.a_2.a(constrainScope.end, constrainScope.parent.end, 0.0f, 0.0f, 6, null)
        z_2.a_2.a(constrainScope.top, constrainScope.parent.top, 0.0f, 0.0f, 6, null)
        z_2.a_2.a(constrainScope.bottom, constrainScope.parent.bottom, 0.0f, 0.0f, 6, null)
    }
}
