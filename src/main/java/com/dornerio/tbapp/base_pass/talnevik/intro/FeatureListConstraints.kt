/*
 * Stretches the benefits box to fill the space between the feature text and the explore button.
 */
package com.dornerio.tbapp.base_pass.talnevik.intro

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class FeatureListConstraints(
    private val featureTextRef: ConstrainedLayoutReference,
    private val okButtonRef: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            linkTo(featureTextRef.bottom, okButtonRef.top)
            // With fillToConstraints, the box's height is the whole span between those two anchors
            // rather than a size taken from its own content.
            height = Dimension.fillToConstraints
        }
    }
}
