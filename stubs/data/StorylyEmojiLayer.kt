// Stand-in for the renamed story SDK: the emoji reaction layer's model (its emojis, background, rotation and place).
package data

import com.fentavio.peltedor.StoryComponent
import com.fentavio.peltedor.StoryComponentType
import peltedor.data.PeltedorLayer
import peltedor.data.PeltedorLayerItem

internal data class StorylyEmojiLayer(
    val emojiCodes: List<String>,
    val backgroundColor: BackgroundColor,
    val rotation: Float = 0f,
    val x: Float? = null,
    val y: Float? = null,
) : PeltedorLayer() {

    data class BackgroundColor(val color: Int)

    override fun toStoryComponent(peltedorLayerItem: PeltedorLayerItem) =
        StoryComponent(id = peltedorLayerItem.id, type = StoryComponentType.Emoji)
}
