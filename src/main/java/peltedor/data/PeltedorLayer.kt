package peltedor.data

import com.fentavio.peltedor.StoryComponent

/** One layer of a story page (video, emoji, swipe-up, ...); each kind says which story component it stands for. */
internal abstract class PeltedorLayer {
    abstract fun toStoryComponent(peltedorLayerItem: PeltedorLayerItem): StoryComponent
}
