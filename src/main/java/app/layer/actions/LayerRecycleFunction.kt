package app.layer.actions

import com.fentavio.peltedor.storylypresenter.storylylayer.BaseLayerView

/**
 * Calls destroy on every layer in the map. The map itself, and its entries, stay unchanged.
 */
internal object LayerRecycleFunction : (Map<String, BaseLayerView>) -> Unit {
    override fun invoke(map: Map<String, BaseLayerView>) {
        map.values.forEach {
            it.destroy()
        }
    }
}
