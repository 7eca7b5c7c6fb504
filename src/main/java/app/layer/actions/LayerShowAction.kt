package app.layer.actions

import com.fentavio.peltedor.storylypresenter.storylylayer.EmojiReactionLayer

/**
 * Calls the owner's showLayerIndex with an emoji reaction layer, using its default arguments.
 */
internal class LayerShowAction(
    private val owner: LayerManager,
    private val layer: EmojiReactionLayer
) : () -> Unit {
    override fun invoke() {
        owner.showLayerIndex(layer)
    }
}
