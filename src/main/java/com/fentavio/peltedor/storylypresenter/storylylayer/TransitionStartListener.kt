/*
 * As its animation starts, begins a 600 ms cross-fade on the drawable and shows the target image
 * view; other callbacks are left to RateEventTracking.TransitionListener.
 */
package com.fentavio.peltedor.storylypresenter.storylylayer

import android.animation.Animator
import android.graphics.drawable.TransitionDrawable
import android.view.View

internal class TransitionStartListener(
    private val drawable: TransitionDrawable,
    private val target: RateEventTracking.TransitionTarget,
    private val transition: RateEventTracking
    ) : RateEventTracking.TransitionListener() {
    override fun onAnimationStart(animation: Animator) = drawable.startTransition(600).also { target.imageView.visibility = View.VISIBLE }
}
