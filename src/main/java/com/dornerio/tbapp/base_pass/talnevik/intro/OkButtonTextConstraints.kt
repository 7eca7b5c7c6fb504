package com.dornerio.tbapp.base_pass.talnevik.intro

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Centred horizontally, between the button above and the bottom of the screen; the packed vertical
 * chain then keeps it right under the button.
 */
internal class OkButtonTextConstraints(
    private val okButtonRef: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            linkTo(parent.start, parent.end)
            linkTo(okButtonRef.bottom, parent.bottom)
        }
    }
}
