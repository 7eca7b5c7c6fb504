package app.select.viewholder

import androidx.constraintlayout.compose.ConstrainScope as f_2

/**
 * Pins an element to the parent's start, top and bottom, so it fills the height at the left edge.
 */
object FullWidthConstraints : (f_2) -> Unit {
    fun applyConstraints(constrainAs: f_2) {
        val parentStart = constrainAs.parent.start
        val parentTop = constrainAs.parent.top
        val parentBottom = constrainAs.parent.bottom
        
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
            parentTop,
            0f,
            0f,
            6,
            null
        )
        
        n2.z_2.a_2.a(
            constrainAs.bottom,
            parentBottom,
            0f,
            0f,
            6,
            null
        )
    }

    override fun invoke(constrainAs: f_2) {
        applyConstraints(constrainAs)
    }
}
