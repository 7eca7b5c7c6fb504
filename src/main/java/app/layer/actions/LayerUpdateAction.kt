/*
 * Calls the owner's showLayerIndex with a view layer, using its default arguments.
 */
package app.layer.actions

import com.fentavio.peltedor.storylypresenter.storylylayer.ViewLayer

internal class LayerUpdateAction(
    private val owner: LayerManager,
    private val layer: ViewLayer
) : () -> Unit {
    override fun invoke() {
        owner.showLayerIndex(layer)
    }
}
