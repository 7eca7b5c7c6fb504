/*
 * When its animation starts, shows the holder's image button; when it ends, starts a 600 ms
 * cross-fade on the transition drawable. TransitionStartListener instead starts the fade at
 * animation start.
 */
package com.fentavio.peltedor.storylypresenter.storylylayer

import android.animation.Animator
import android.graphics.drawable.TransitionDrawable
import android.view.View

internal class TransitionEndListener(
    private val holder: RateEventTracking.TransitionHolder,
    private val drawable: TransitionDrawable,
    private val transition: RateEventTracking
) : RateEventTracking.TransitionListener() {
    override fun onAnimationEnd(animation: Animator) = drawable.startTransition(600)
    override fun onAnimationStart(animation: Animator) = holder.imageButton.let { it.visibility = View.VISIBLE }
}
