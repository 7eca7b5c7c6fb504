// Stand-in for the renamed story SDK: the kinds of interactive parts a story has.
package com.fentavio.peltedor

enum class StoryComponentType {
    Vod, Emoji, SwipeAction
}
