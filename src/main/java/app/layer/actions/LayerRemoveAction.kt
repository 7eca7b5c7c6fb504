package app.layer.actions

import com.fentavio.peltedor.storylypresenter.storylylayer.FeedbackRepository

/**
 * Calls the owner's showLayerIndex with a feedback layer, using its default arguments.
 */
internal class LayerRemoveAction(
    private val owner: LayerManager,
    private val layer: FeedbackRepository
) : () -> Unit {
    override fun invoke() {
        owner.showLayerIndex(layer)
    }
}
