/*
 * Re-enables clicks on an emoji reaction layer's emojis once an animation ends; start, cancel and
 * repeat events do nothing.
 */
package app.layer.actions

import android.animation.Animator
import com.fentavio.peltedor.storylypresenter.storylylayer.EmojiReactionLayer

internal class AnimationEndListener(private val layer: EmojiReactionLayer) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator?) = Unit

    /**
     * Android also calls this after a cancel, so clicks come back even when the animation is cut
     * short.
     */
    override fun onAnimationEnd(animation: Animator?) {
        layer.setEmojisClickable(true)
    }

    override fun onAnimationCancel(animation: Animator?) = Unit

    override fun onAnimationRepeat(animation: Animator?) = Unit
}
