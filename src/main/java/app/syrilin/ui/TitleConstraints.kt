/*
 * Constraint block placing the title 26dp below the parent's top and 16dp from its start.
 */
package app.syrilin.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal val TitleConstraints: ConstrainScope.() -> Unit =
    {
        top.linkTo(parent.top, 26.dp)
        start.linkTo(parent.start, 16.dp)
    }
