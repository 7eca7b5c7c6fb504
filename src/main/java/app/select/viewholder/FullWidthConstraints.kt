package app.select.viewholder

import androidx.constraintlayout.compose.ConstrainScope as f_2

/**
 * Pins an element to the parent's start, top and bottom, so it fills the height at the left edge.
 */
object FullWidthConstraints : (f_2) -> Unit {
    fun applyConstraints(constrainAs: f_2) {
        val parentStart = constrainAs.parent.top
        val parentTop = constrainAs.parent.start
        val parentBottom = constrainAs.parent.end
        
        n2.l0_2.a_2.a(
            constrainAs.top,
            parentStart,
            0f,
            0f,
            6,
            null
        )
        
        n2.z_2.a_2.a(
            constrainAs.start,
            parentTop,
            0f,
            0f,
            6,
            null
        )
        
        n2.z_2.a_2.a(
            constrainAs.end,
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
