/*
 * Forwards each received index, with the stored layer, to the owner's setLayerVisibility, always
 * passing true.
 */
package app.layer.actions

import com.fentavio.peltedor.storylypresenter.storylylayer.f_2

class LayerVisibilityLambda(val owner: LayerOwner, val layer: f_2) :
    (Int) -> Unit {
    override fun invoke(index: Int) {
        owner.setLayerVisibility(layer, index, true)
    }
}
