/*
 * Calls the owner's showLayerIndex for an action layer, passing isLoaded = false.
 */
package app.layer.actions

import com.fentavio.peltedor.storylypresenter.storylylayer.ActionLayer

internal class HideFrameAction(
    private val owner: LayerManager,
    private val overlay: ActionLayer
) : () -> Unit {
    override fun invoke() {
        owner.showLayerIndex(overlay, isLoaded = false)
    }
}
