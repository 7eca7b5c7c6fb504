/*
 * Calls the owner's showLayerIndex with a poll view, using its default arguments.
 */
package app.layer.actions

import com.fentavio.peltedor.storylypresenter.storylylayer.PollView

internal class LayerUpdateBitmapAction(
    private val owner: LayerManager,
    private val layer: PollView
) : () -> Unit {

    override fun invoke() {
        owner.showLayerIndex(layer)
    }
}
