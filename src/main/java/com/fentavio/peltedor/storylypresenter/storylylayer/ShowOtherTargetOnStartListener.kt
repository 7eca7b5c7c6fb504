/*
 * Makes the holder's action button visible as soon as the animation it listens to starts. Other
 * callbacks are left to the base listener.
 */
package com.fentavio.peltedor.storylypresenter.storylylayer

import android.animation.Animator
import android.view.View

class ShowOtherTargetOnStartListener(
    private val targetHolder: SwipeUpLayerView.ButtonSwipeActionView
) : SwipeUpLayerView.BaseAnimatorListener() {
    override fun onAnimationStart(animator: Animator) {
        targetHolder.actionButtonOf().visibility = View.VISIBLE
    }
}
