/*
 * On animation start only, this calls A on the layer, makes the views from w and s visible, and
 * disables the s view. It then posts a FocusRunnable through q; the other three callbacks do
 * nothing.
 */
package app.layer.actions

import android.animation.Animator
import android.view.View
import com.fentavio.peltedor.storylypresenter.storylylayer.h_2

class LayerAnimatorListener(val layer: h_2) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animator: Animator) {}
    override fun onAnimationCancel(animator: Animator) {}
    override fun onAnimationEnd(animator: Animator) {}
    override fun onAnimationStart(animator: Animator) {
        h_2.A(layer)

        h_2.w(layer).visibility = View.VISIBLE
        h_2.s(layer).visibility = View.VISIBLE
        h_2.s(layer).isEnabled = false
        h_2.q(layer).post(FocusRunnable(layer))
    }
}
