/*
 * When an animation starts, marks a transparent layer as not interactive and disables both its
 * start and end buttons. Nothing here turns them back on, so restoring interaction falls to other
 * code.
 */
package app.layer.actions

import android.animation.Animator
import com.fentavio.peltedor.storylypresenter.storylylayer.TransparentLayer

internal class DisableOnAnimationStart(private val layer: TransparentLayer) : Animator.AnimatorListener {

    /**
     * All three are switched off at the first frame, so no tap can land while the animation runs.
     */
    override fun onAnimationStart(animation: Animator?) {
        layer.isInteractive = false
        layer.getStartButton().isEnabled = false
        layer.getEndButton().isEnabled = false
    }

    override fun onAnimationCancel(animation: Animator?) = Unit

    override fun onAnimationRepeat(animation: Animator?) = Unit

    override fun onAnimationEnd(animation: Animator?) = Unit
}
