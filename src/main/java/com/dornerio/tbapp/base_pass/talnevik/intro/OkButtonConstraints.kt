/*
 * Centres the explore button horizontally. Bias 1f pushes it to the bottom of the span from the
 * parent top to the OK text's top, so it sits directly above the text.
 */
package com.dornerio.tbapp.base_pass.talnevik.intro

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class OkButtonConstraints(
    private val okTextRef: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            linkTo(parent.start, parent.end)
            linkTo(parent.top, okTextRef.top, bias = 1f)
        }
    }
}
