/*
 * Centres the "Introducing" title horizontally and puts its top 35 dp below the close icon's
 * bottom edge.
 */
package com.dornerio.tbapp.base_pass.talnevik.intro

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class IntroTitleConstraints(
    private val closeRef: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            top.linkTo(closeRef.bottom, 35.dp)
        }
    }
}
