package app.masterclass.ui2

import androidx.constraintlayout.compose.ConstrainScope as f_2
import androidx.constraintlayout.compose.Visibility as n0_2

/**
 * Shows the element; it has no position constraints of its own.
 */
internal object FillWidthConstraints : Function1<f_2, Unit> {
    override fun invoke(constrain: f_2): Unit {
        constrain.visibility = n0_2.Visible
    }
}
