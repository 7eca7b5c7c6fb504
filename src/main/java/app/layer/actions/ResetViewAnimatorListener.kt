/*
 * When an animation ends, returns an emoji view to its resting state: normal scale, the given y,
 * full opacity, and hidden. The view can then be animated again from the same start.
 */
package app.layer.actions

import android.animation.Animator
import android.view.View
import androidx.emoji.widget.EmojiTextView

/**
 * y is the resting vertical position, recorded before the view was moved.
 */
internal class ResetViewAnimatorListener(
    private val view: EmojiTextView,
    private val y: Float
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator?) = Unit

    /**
     * Scale 1 undoes the random scale RandomScaleListener sets. INVISIBLE keeps the view's space
     * in the layout while hiding it.
     */
    override fun onAnimationEnd(animation: Animator?) {
        view.scaleX = 1f
        view.scaleY = 1f
        view.y = y
        view.alpha = 1f
        view.visibility = View.INVISIBLE
    }

    override fun onAnimationCancel(animation: Animator?) = Unit

    override fun onAnimationRepeat(animation: Animator?) = Unit
}
