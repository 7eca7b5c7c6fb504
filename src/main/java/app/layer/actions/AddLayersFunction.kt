/*
 * Adds each layer in the given list to the owner, one call per layer in list order.
 */
package app.layer.actions

import com.fentavio.peltedor.storylypresenter.storylylayer.BaseLayerView

internal class AddLayersFunction(private val owner: LayerManager) : (List<BaseLayerView>) -> Unit {
    override fun invoke(layers: List<BaseLayerView>) {
        layers.forEach {
            owner.addLayer(it)
        }
    }
}
