// Stand-in for the renamed story SDK: the rating layer, with the holders and base listener its button transitions use.
package com.fentavio.peltedor.storylypresenter.storylylayer

import android.animation.Animator
import android.content.Context
import android.view.View

open class RateEventTracking(context: Context) : BaseLayerView(context) {

    class TransitionHolder(val imageButton: View)

    class TransitionTarget(val imageView: View)

    abstract class TransitionListener : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}
        override fun onAnimationEnd(animation: Animator) {}
        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
    }
}
