package peltedor.data

import com.fentavio.peltedor.StoryComponent

/** One layer of a story page (video, emoji, swipe-up, ...); each kind says which story component it stands for. */
internal abstract class PeltedorLayer {
    abstract fun toStoryComponent(peltedorLayerItem: PeltedorLayerItem): StoryComponent

    /** The component reported for the user's answer at [index] (an emoji, an option); a layer reports itself. */
    open fun getComponentItem(peltedorLayerItem: PeltedorLayerItem, index: Int): StoryComponent = toStoryComponent(peltedorLayerItem)
}
