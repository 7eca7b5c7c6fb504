/*
 * Pairs top, start and bottom with the parent's matching anchors, leaving end unpaired; holding no
 * state, one object serves every card.
 */
package app.zalmeren

import androidx.constraintlayout.compose.ConstrainScope
import n2.l0_2
import n2.z_2

internal object ParentEdgesConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        z_2.a_2.a(scope.top, scope.parent.top, 0.0f, 0.0f, 6, null)
        l0_2.a_2.a(scope.start, scope.parent.start, 0.0f, 0.0f, 6, null)
        z_2.a_2.a(scope.bottom, scope.parent.bottom, 0.0f, 0.0f, 6, null)
    }
}
