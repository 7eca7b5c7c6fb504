// Stand-in for the renamed story SDK: how an unseen story group's icon is animated.
package com.fentavio.peltedor

enum class StoryGroupAnimation {
    BorderRotation
}
