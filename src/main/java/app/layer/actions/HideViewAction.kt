/*
 * Calls the owner's showLayerIndex for a sticker layer, passing isLoaded = false.
 */
package app.layer.actions

import com.fentavio.peltedor.storylypresenter.storylylayer.StickerLayerView

internal class HideViewAction(
    private val owner: LayerManager,
    private val layer: StickerLayerView
) : () -> Unit {
    override fun invoke() {
        owner.showLayerIndex(layer, isLoaded = false)
    }
}
