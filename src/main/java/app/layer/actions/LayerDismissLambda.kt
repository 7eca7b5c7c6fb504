package app.layer.actions

import com.fentavio.peltedor.storylypresenter.storylylayer.s_2

/**
 * Called with no arguments, and always makes the layer visible.
 */
class LayerDismissLambda(val owner: LayerOwner, val layer: s_2) :
    () -> Unit {
    override fun invoke() {
        // the second argument keeps its default value
        owner.updateVisibility(layer, visible = true)
    }
}
