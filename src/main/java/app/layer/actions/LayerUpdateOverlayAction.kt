/*
 * Calls the owner's showLayerIndex with a frame layer view, using its default arguments.
 */
package app.layer.actions

import com.fentavio.peltedor.storylypresenter.storylylayer.FrameLayerView

internal class LayerUpdateOverlayAction(
    private val owner: LayerManager,
    private val layer: FrameLayerView
) : () -> Unit {
    override fun invoke() {
        owner.showLayerIndex(layer)
    }
}
