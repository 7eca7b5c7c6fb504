/*
 * Only marks an element Visible; it pairs no anchors and sets no width or height.
 */
package app.masterclass.ui2

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Visibility

internal object FillWidthConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(constrain: ConstrainScope): Unit {
        constrain.visibility = Visibility.Visible
    }
}
