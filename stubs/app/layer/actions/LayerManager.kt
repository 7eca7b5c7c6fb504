// Stand-in for the renamed story SDK: the story page's layer manager (LayerOwner is the same class); its container holds the page's layers, and a layer is shown once it reports itself loaded.
package app.layer.actions

import android.view.View
import android.view.ViewGroup
import com.fentavio.peltedor.StoryGroup
import com.fentavio.peltedor.storylypresenter.storylylayer.BaseLayerView
import model.StoryItem

typealias LayerOwner = LayerManager

class LayerManager(val container: ViewGroup) {

    var isLayerVisible = false
    var onFinished: () -> Unit = {}
    var storyGroupItem: StoryGroup? = null
    var optionBinder = OptionBinder { _, _ -> }

    fun interface OptionBinder {
        fun bindOption(item: StoryItem?, text: String?)
    }

    fun addLayer(layer: BaseLayerView) {
        container.addView(layer)
    }

    /** A loaded layer shows (at the index it reports, if any); one that failed to load stays hidden. */
    fun showLayerIndex(layer: BaseLayerView, index: Int? = null, isLoaded: Boolean = true) {
        index?.let { layer.setLayerIndex(it) }
        layer.visibility = if (isLoaded) View.VISIBLE else View.INVISIBLE
    }

    fun setLayerVisibility(layer: BaseLayerView, index: Int?, visible: Boolean) = showLayerIndex(layer, index, visible)

    fun updateVisibility(layer: BaseLayerView, index: Int? = null, visible: Boolean = true) = showLayerIndex(layer, index, visible)
}
