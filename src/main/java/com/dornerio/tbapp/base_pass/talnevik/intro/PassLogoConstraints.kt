/*
 * Places the pass logo 22 dp below the title, bounded by the parent's start and end edges.
 */
package com.dornerio.tbapp.base_pass.talnevik.intro

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class PassLogoConstraints(
    private val titleRef: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            top.linkTo(titleRef.bottom, 22.dp)
            // fillToConstraints makes the width the full start-to-end span of the parent. The
            // height stays fixed by the caller's modifier.
            width = Dimension.fillToConstraints
        }
    }
}
