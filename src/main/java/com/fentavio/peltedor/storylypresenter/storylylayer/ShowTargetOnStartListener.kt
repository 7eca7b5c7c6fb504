/*
 * Makes the holder's image view visible when the watched animation starts. Other callbacks are
 * left to the base listener.
 */
package com.fentavio.peltedor.storylypresenter.storylylayer

import android.animation.Animator
import android.view.View

class ShowTargetOnStartListener(private val targetHolder: SwipeUpLayerView.ButtonSwipeActionView) : SwipeUpLayerView.BaseAnimatorListener() {
    override fun onAnimationStart(animator: Animator) {
        targetHolder.imageViewOf().visibility = View.VISIBLE
    }
}
