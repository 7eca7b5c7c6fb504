/*
 * Calls resume on every layer in the map, in the map's iteration order.
 */
package app.layer.actions

import com.fentavio.peltedor.storylypresenter.storylylayer.BaseLayerView

internal object ResumeLayersFunction : (MutableMap<String, BaseLayerView>) -> Unit {
    override fun invoke(map: MutableMap<String, BaseLayerView>) {
        map.values.forEach {
            it.resume()
        }
    }
}
