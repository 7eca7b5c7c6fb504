/*
 * Builds a constraint block pinning an element 16dp from the parent's end and top-aligned with
 * coursesRef.
 */
package app.syrilin.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal fun ArrowConstraints(coursesRef: ConstrainedLayoutReference): ConstrainScope.() -> Unit =
    {
        end.linkTo(parent.end, 16.dp)
        top.linkTo(coursesRef.top)
    }
