/*
 * When an animation starts, disables only the end button of a transparent layer. The interactive
 * flag and the start button stay as they are.
 */
package app.layer.actions

import android.animation.Animator
import com.fentavio.peltedor.storylypresenter.storylylayer.TransparentLayer

internal class DisableViewOnStartListener(private val layer: TransparentLayer) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator?) {
        val endView = layer.getEndButton()
        endView.isEnabled = false
    }

    override fun onAnimationCancel(animation: Animator?) = Unit

    override fun onAnimationRepeat(animation: Animator?) = Unit

    override fun onAnimationEnd(animation: Animator?) = Unit
}
