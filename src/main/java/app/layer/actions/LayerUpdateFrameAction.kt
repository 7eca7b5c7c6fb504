/*
 * Calls the owner's showLayerIndex with a link layer view, using its default arguments.
 */
package app.layer.actions

import com.fentavio.peltedor.storylypresenter.storylylayer.LinkLayerView

internal class LayerUpdateFrameAction(
    private val owner: LayerManager,
    private val layer: LinkLayerView
) : () -> Unit {
    override fun invoke() {
        owner.showLayerIndex(layer)
    }

}
