/*
 * Positions the image in GoalCardContent: its top is paired with the parent's top at 26, and its
 * start with the parent's start at 16.
 */
package lorsarix

import l2.h_2
import androidx.constraintlayout.compose.ConstrainScope
import n2.l0_2
import n2.z_2

object TitleConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(constraints: ConstrainScope) {
        z_2.a_2.a(constraints.top, constraints.parent.top, h_2.m(26f), 0.0f, 4, null)
        l0_2.a_2.a(constraints.start, constraints.parent.start, h_2.m(16f), 0.0f, 4, null)
    }
}
