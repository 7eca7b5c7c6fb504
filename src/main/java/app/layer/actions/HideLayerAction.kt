/*
 * Calls the owner's showLayerIndex for a video layer, passing isLoaded = false.
 */
package app.layer.actions

import com.fentavio.peltedor.storylypresenter.storylylayer.VideoLayerView

internal class HideLayerAction(
    private val owner: LayerManager,
    private val layer: VideoLayerView
) : () -> Unit {
    override fun invoke() {
        owner.showLayerIndex(layer, isLoaded = false)
    }
}
