/*
 * Calls stop on every layer in the map; the map itself is left unchanged.
 */
package app.layer.actions

import com.fentavio.peltedor.storylypresenter.storylylayer.BaseLayerView

internal object StopLayersFunction : (MutableMap<String, BaseLayerView>) -> Unit {
    override fun invoke(map: MutableMap<String, BaseLayerView>) {
        map.values.forEach {
            it.stop()
        }
    }
}
