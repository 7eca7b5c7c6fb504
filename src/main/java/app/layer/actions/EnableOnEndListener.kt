/*
 * When an animation ends, clears a story layer's animating flag and enables its previous and next
 * views again.
 */
package app.layer.actions

import android.animation.Animator
import com.fentavio.peltedor.storylypresenter.storylylayer.StoryLayer

internal class EnableOnEndListener(private val layer: StoryLayer) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator?) = Unit

    /**
     * Android calls this after a cancel too, so navigation is restored however the animation
     * stops.
     */
    override fun onAnimationEnd(animation: Animator?) {
        layer.isAnimating = false
        layer.getPrevView().isEnabled = true
        layer.getNextView().isEnabled = true
    }

    override fun onAnimationCancel(animation: Animator?) = Unit

    override fun onAnimationRepeat(animation: Animator?) = Unit
}
