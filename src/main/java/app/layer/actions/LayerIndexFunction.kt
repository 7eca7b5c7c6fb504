/*
 * Forwards the index it receives, with true, to the owner's showLayerIndex for one layer view.
 */
package app.layer.actions

import com.fentavio.peltedor.storylypresenter.storylylayer.LayerView

internal class LayerIndexFunction(
    private val owner: LayerManager,
    private val layer: LayerView
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        owner.showLayerIndex(layer,index, true)
    }
}
