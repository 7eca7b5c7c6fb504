/*
 * Builds a constraint block that aligns an element's start with coursesRef and places it 4dp below
 * it.
 */
package app.syrilin.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal fun FooterConstraints(coursesRef: ConstrainedLayoutReference): ConstrainScope.() -> Unit =
    {
        start.linkTo(coursesRef.start)
        top.linkTo(coursesRef.bottom, 4.dp)
        bottom.linkTo(parent.bottom, 16.dp)
        end.linkTo(parent.end, 16.dp)
        width = Dimension.preferredWrapContent
    }
