/*
 * Prepares a layer for removal as its fade starts, then detaches it from the owner's container
 * when the fade ends.
 */
package app.layer.actions

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.fentavio.peltedor.storylypresenter.storylylayer.BaseLayerView

internal class RemoveViewListener(
    private val layer: BaseLayerView,
    private val owner: LayerManager
) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator?) {
        layer.prepareRemoval()
    }

    /**
     * Android calls this after a cancel too, so the view is removed from the container even if the
     * fade is cut short.
     */
    override fun onAnimationEnd(animation: Animator) {
        owner.container.removeView(layer)
    }
}
