/*
 * Pins the close icon to the parent's top-end corner, 20 dp in from both the top edge and the end
 * edge.
 */
package com.dornerio.tbapp.base_pass.talnevik.intro

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object CloseButtonConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            top.linkTo(parent.top, 20.dp)
            end.linkTo(parent.end, 20.dp)
        }
    }
}
