/*
 * Calls the owner's showLayerIndex with an image layer view, using its default arguments.
 */
package app.layer.actions

import com.fentavio.peltedor.storylypresenter.storylylayer.ImageLayerView

internal class LayerUpdateTextAction(
    private val owner: LayerManager,
    private val layer: ImageLayerView
) : () -> Unit {
    override fun invoke() {
        owner.showLayerIndex(layer)
    }

}
