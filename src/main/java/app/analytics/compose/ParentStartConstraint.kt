/*
 * Constraint block that pins only an element's start edge to its parent's start.
 */
package app.analytics.compose

import androidx.constraintlayout.compose.ConstrainScope
import kotlin.jvm.internal.Lambda

internal object ParentStartConstraint : Lambda<Unit>(1), Function1<ConstrainScope, Unit> {
    override fun invoke(constrain: ConstrainScope) =
        constrain.start.linkTo(constrain.parent.start)
}
