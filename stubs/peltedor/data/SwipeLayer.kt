// Stand-in for the renamed story SDK: the swipe-up layer's model (its kind, text, text style and colours).
package peltedor.data

import com.fentavio.peltedor.StoryComponent
import com.fentavio.peltedor.StoryComponentType

internal data class SwipeLayer(
    val type: String,
    val text: String,
    val isBold: Boolean,
    /** android.graphics.Typeface style of the text. */
    val textStyle: Int,
    val primaryColor: LayerColor,
    val secondaryColor: LayerColor,
) : PeltedorLayer() {

    data class LayerColor(val value: Int)

    fun startBorderColor() = secondaryColor

    fun endBorderColor() = primaryColor

    override fun toStoryComponent(peltedorLayerItem: PeltedorLayerItem) =
        StoryComponent(id = peltedorLayerItem.id, type = StoryComponentType.SwipeAction)
}
