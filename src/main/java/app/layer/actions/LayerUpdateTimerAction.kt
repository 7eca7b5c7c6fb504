/*
 * Calls the owner's showLayerIndex with a swipe-up layer view, using its default arguments.
 */
package app.layer.actions

import com.fentavio.peltedor.storylypresenter.storylylayer.SwipeUpLayerView

internal class LayerUpdateTimerAction(
    private val owner: LayerManager,
    private val layer: SwipeUpLayerView
) : () -> Unit {

    override fun invoke() {
        owner.showLayerIndex(layer)
    }

}
