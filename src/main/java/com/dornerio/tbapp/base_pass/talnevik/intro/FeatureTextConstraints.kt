/*
 * Centres the feature text horizontally in the parent and puts its top 20 dp below the pass logo,
 * so the text moves down when the logo does.
 */
package com.dornerio.tbapp.base_pass.talnevik.intro

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class FeatureTextConstraints(
    private val passLogoRef: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            top.linkTo(passLogoRef.bottom, 20.dp)
        }
    }
}
