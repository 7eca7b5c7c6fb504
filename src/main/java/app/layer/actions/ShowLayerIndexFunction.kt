/*
 * Forwards the index it receives, with true, to the owner's showLayerIndex for a video layer.
 */
package app.layer.actions

import com.fentavio.peltedor.storylypresenter.storylylayer.VideoLayerView

internal class ShowLayerIndexFunction(
    private val owner: LayerManager,
    private val layer: VideoLayerView
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        owner.showLayerIndex(layer,index, true)
    }
}
