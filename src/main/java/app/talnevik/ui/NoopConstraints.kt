/*
 * Constraint block that adds no constraints, leaving the element's placement to ConstraintLayout
 * defaults.
 */
package app.talnevik.ui

import androidx.constraintlayout.compose.ConstrainScope

internal object NoopConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        applyNoop(constrainScope)
    }

    fun applyNoop(constrainScope: ConstrainScope) {
    }
}
