/*
 * Places an element after a referenced sibling. Its start is paired with the reference's end and
 * its top with the parent's top, both using h_2.m(16.0f).
 */
package app.masterclass.ui2

import l2.h_2
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import n2.l0_2
import n2.z_2

/**
 * reference is the sibling this element follows horizontally.
 */
internal class HeaderIconConstraints(
    private val reference: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrain: ConstrainScope): Unit {
        l0_2.a_2.a(constrain.start, reference.end, h_2.m(16.0f), 0.0f, 4, null)
        z_2.a_2.a(constrain.top, constrain.parent.top, h_2.m(16.0f), 0.0f, 4, null)
    }
}
