/*
 * A shared, stateless constraint block whose invoke forwards to applyConstraints.
 * StudyStreakCardContent passes this object to layoutScope.o when it places the fire icon.
 */
package app.streak.ui

import androidx.constraintlayout.compose.ConstrainScope
import n2.l0_2
import n2.z_2

/**
 * Links start and top to the parent.
 */
internal object StartTopConstraints : (ConstrainScope) -> Unit {
    fun applyConstraints(constrainAs: ConstrainScope) {
        z_2.a_2.a(constrainAs.top, constrainAs.parent.top, 0.0f, 0.0f, 6, null)
        l0_2.a_2.a(constrainAs.start, constrainAs.parent.start, 0.0f, 0.0f, 6, null)
    }

    override fun invoke(constrainAs: ConstrainScope) {
        applyConstraints(constrainAs)
    }
}
