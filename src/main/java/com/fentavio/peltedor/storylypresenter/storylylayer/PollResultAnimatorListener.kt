/*
 * When a result animation starts, rearranges the owner PollView's labels by the current poll
 * state; the other animator callbacks do nothing. The state comes from a shared AtomicReference
 * read at start time, and texts holds the left and right label strings.
 */
package com.fentavio.peltedor.storylypresenter.storylylayer

import android.animation.Animator
import android.view.Gravity
import android.view.View
import java.util.concurrent.atomic.AtomicReference

internal class PollResultAnimatorListener(
    state: AtomicReference<PollView.PollState?>,
    owner: PollView,
    texts: Pair<String, String>
) : Animator.AnimatorListener {
    private val state: AtomicReference<PollView.PollState?>
    private val owner: PollView
    private val texts: Pair<String, String>

    init {
        this.state = state
        this.owner = owner
        this.texts = texts
    }

    override fun onAnimationCancel(animator: Animator) {}
    override fun onAnimationEnd(animator: Animator) {}
    override fun onAnimationRepeat(animator: Animator) {}

    override fun onAnimationStart(animator: Animator) {
        // Throws if no state is set; ordinals outside 0..2 change nothing.
        when (state.get()!!.ordinal) {
            0 -> {
                owner.live.visibility = View.INVISIBLE
                owner.rightLabel.visibility = View.INVISIBLE
                owner.leftLabel.gravity = Gravity.LEFT
                owner.leftLabel.gravity = Gravity.CENTER
                // Widens the left label by the larger half of duration; with duration 7, right
                // grows by 4.
                owner.leftLabel.right = owner.leftLabel.right + (owner.duration - owner.duration / 2)
                owner.leftLabel.text = texts.first
            }

            1 -> {
                owner.live.visibility = View.INVISIBLE
                owner.leftLabel.visibility = View.INVISIBLE
                // Moves the right label's left edge back by the smaller half, 3 for a duration of
                // 7.
                owner.rightLabel.left = owner.rightLabel.left - owner.duration / 2
                owner.rightLabel.gravity = Gravity.LEFT
                owner.rightLabel.gravity = Gravity.CENTER
                owner.rightLabel.text = texts.second
            }

            // Both labels stay visible, each aligned to its own outer side.
            2 -> {
                owner.leftLabel.gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT
                owner.leftLabel.text = texts.first
                owner.rightLabel.gravity = Gravity.CENTER_VERTICAL or Gravity.RIGHT
                owner.rightLabel.text = texts.second
            }
        }
    }
}
