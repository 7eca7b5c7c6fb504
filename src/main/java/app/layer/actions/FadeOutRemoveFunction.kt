/*
 * Removes the layer for one item from the map at once, while its view fades out and is detached
 * from the owner's container afterwards.
 */
package app.layer.actions

import com.fentavio.peltedor.storylypresenter.storylylayer.BaseLayerView
import model.LayerItem

internal class FadeOutRemoveFunction(
    private val key: LayerItem,
    private val owner: LayerManager
) : (MutableMap<String, BaseLayerView>) -> Unit {
    override fun invoke(map: MutableMap<String, BaseLayerView>) {
        // The fade runs over 400 ms to alpha 0. RemoveViewListener calls prepareRemoval at its
        // start and removes the view when it ends.
        map[key.id]?.let { view ->
            view.animate().alpha(0f).setDuration(400)
                .setListener(RemoveViewListener(view, owner))
        }

        // The entry goes from the map before the fade finishes, and the removal runs even if no
        // view was found.
        map.remove(key.id)
    }
}
