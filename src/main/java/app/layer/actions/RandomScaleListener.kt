/*
 * When an animation starts, gives an emoji view a random uniform scale and makes it visible.
 * ResetViewAnimatorListener undoes both changes.
 */
package app.layer.actions

import android.animation.Animator
import android.view.View
import androidx.emoji.widget.EmojiTextView
import kotlin.random.Random

internal class RandomScaleListener(private val view: EmojiTextView) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator?) {
        // nextDouble draws from 1.0 up to, but not including, 3.0. A draw of 2.4 makes the emoji
        // 2.4 times its normal size.
        val scale = Random.Default.nextDouble(1.toDouble(), 3.toDouble()).toFloat()
        // The same value is used on both axes, so the emoji keeps its proportions.
        view.scaleX = scale
        view.scaleY = scale

        view.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animator?) = Unit

    override fun onAnimationCancel(animation: Animator?) = Unit

    override fun onAnimationRepeat(animation: Animator?) = Unit
}
