/*
 * Gives every layer in the map the same layer index, the one passed to the constructor.
 */
package app.layer.actions

import com.fentavio.peltedor.storylypresenter.storylylayer.BaseLayerView

internal class SetLayerIndexFunction(private val index: Int) : (Map<String, BaseLayerView>) -> Unit {
    override fun invoke(map: Map<String, BaseLayerView>) {
        map.values.forEach { it.setLayerIndex(index) }
    }
}
