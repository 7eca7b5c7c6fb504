package app.passes.ui

import n2.f_2
import n2.l0_2
import n2.z_2

// Links all four edges of the constrained item to its parent
internal object ConstrainToParentEdges : (f_2) -> Unit {
    /**
     * Pins start, end, top and bottom to the matching parent edges with zero margins, so the item
     * fills the parent's bounds.
     */
    override fun invoke(constrainScope: f_2) {
        l0_2.a_2.a(constrainScope.g(), constrainScope.f().d(), 0.0f, 0.0f, 6, null)
        l0_2.a_2.a(constrainScope.d(), constrainScope.f().b(), 0.0f, 0.0f, 6, null)
        z_2.a_2.a(constrainScope.i(), constrainScope.f().e(), 0.0f, 0.0f, 6, null)
        z_2.a_2.a(constrainScope.c(), constrainScope.f().a(), 0.0f, 0.0f, 6, null)
    }
}
