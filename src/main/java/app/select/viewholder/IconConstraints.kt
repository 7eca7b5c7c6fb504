package app.select.viewholder

import androidx.constraintlayout.compose.ConstrainScope as f_2
import androidx.constraintlayout.compose.ConstrainedLayoutReference as g_2

/**
 * Places an element at the parent's start and 5 dp below the anchor ref.
 */
class IconConstraints(private val ref: g_2) : Function1<f_2, Unit> {
    override fun invoke(constrainAs: f_2) {
        val parentStart = constrainAs.parent.start
        
        n2.l0_2.a_2.a(
            constrainAs.start,
            parentStart,
            0f,
            0f,
            6,
            null
        )
        
        n2.z_2.a_2.a(
            constrainAs.top,
            ref.bottom,
            l2.h_2.m(5f),
            0f,
            4,
            null
        )
    }
}
