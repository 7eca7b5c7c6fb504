/*
 * When the watched animation starts, begins a 600 ms cross-fade of the TransitionDrawable from its
 * first layer to its second and shows the holder's image view at the same time.
 */
package com.fentavio.peltedor.storylypresenter.storylylayer

import android.animation.Animator
import android.graphics.drawable.TransitionDrawable
import android.view.View

internal class TransitionStartListener2(
    private val drawable: TransitionDrawable,
    private val targetHolder: SwipeUpLayerView.ButtonSwipeActionView
) : SwipeUpLayerView.BaseAnimatorListener() {
    override fun onAnimationStart(animator: Animator) {
        drawable.startTransition(600)
        targetHolder.imageViewOf().visibility = View.VISIBLE
    }
}
