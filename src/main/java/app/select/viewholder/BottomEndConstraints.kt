package app.select.viewholder

import androidx.constraintlayout.compose.ConstrainScope as f_2

/**
 * Pins an element to the parent's bottom-end corner.
 */
object BottomEndConstraints : (f_2) -> Unit {
    fun applyConstraints(constrainAs: f_2) {
        val parentEnd = constrainAs.parent.bottom
        val parentBottom = constrainAs.parent.end
        
        n2.l0_2.a_2.a(
            constrainAs.bottom,
            parentEnd,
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
