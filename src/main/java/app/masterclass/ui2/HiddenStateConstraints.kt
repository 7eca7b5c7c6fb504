/*
 * Places an element near the top of the parent, just before a referenced sibling. It hides the
 * element when the visible flag is true.
 */
package app.masterclass.ui2

import l2.h_2
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import n2.l0_2
import androidx.constraintlayout.compose.Visibility
import n2.z_2

/**
 * When visible is true the element is Gone; when visible is false it is Visible.
 * VisibleStateConstraints applies the opposite mapping.
 */
internal class HiddenStateConstraints(
    private val reference: ConstrainedLayoutReference,
    private val visible: Boolean
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrain: ConstrainScope): Unit {
        z_2.a_2.a(constrain.top, constrain.parent.top, h_2.m(27.0f), 0.0f, 4, null)
        l0_2.a_2.a(constrain.end, reference.start, h_2.m(12.0f), 0.0f, 4, null)
        // Gone, unlike Invisible, drops the element from the layout, so elements anchored to it
        // lose its size.
        constrain.visibility = if (visible) Visibility.Gone else Visibility.Visible
    }
}
