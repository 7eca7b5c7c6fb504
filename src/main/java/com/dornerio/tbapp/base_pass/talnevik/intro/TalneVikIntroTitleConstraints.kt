/*
 * Places an element centred vertically in the parent, and horizontally between the given
 * reference's end and the parent's end.
 */
package com.dornerio.tbapp.base_pass.talnevik.intro

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class TalneVikIntroTitleConstraints(
  private val constraints: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
  override operator fun invoke(scope: ConstrainScope) {
    scope.linkTo(
      scope.parent.top,
      scope.parent.bottom
    )
    // Bias 1f pins it against the end target, 20dp in from the parent's end.
    scope.linkTo(
      constraints.end,
      scope.parent.end,
      endMargin = 20.dp,
      bias = 1f
    )
  }
}
