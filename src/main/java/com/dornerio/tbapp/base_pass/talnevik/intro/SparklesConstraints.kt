/*
 * Puts the sparkles icon just before the title's start edge. Linking its top and bottom to the
 * title's top and bottom centres it vertically on the title.
 */
package com.dornerio.tbapp.base_pass.talnevik.intro

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class SparklesConstraints(
    private val titleRef: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            end.linkTo(titleRef.start)
            top.linkTo(titleRef.top)
            bottom.linkTo(titleRef.bottom)
        }
    }
}
