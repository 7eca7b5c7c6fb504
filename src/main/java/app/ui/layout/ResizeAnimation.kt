/*
 * Animates a view's width from the width it had when the animation was constructed to a target
 * width, rewriting its layout params each frame.
 */
package app.ui.layout

import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation

class ResizeAnimation(private val view: View, private val targetWidth: Int) : Animation() {
    private val startWidth: Int = view.width

    override fun applyTransformation(interpolatedTime: Float, transformation: Transformation) {
        // Linear in the interpolated time: from 100 to 300 at 0.5 gives 200, and toInt truncates
        // any fraction.
        val newWidth = (startWidth + (targetWidth - startWidth) * interpolatedTime).toInt()
        val params = view.layoutParams
        params.width = newWidth
        view.requestLayout()
    }

    override fun initialize(width: Int, height: Int, parentWidth: Int, parentHeight: Int) {
        super.initialize(width, height, parentWidth, parentHeight)
    }

    override fun willChangeBounds(): Boolean {
        return true
    }
}
