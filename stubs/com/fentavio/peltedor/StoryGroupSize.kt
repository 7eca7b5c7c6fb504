// Stand-in for the renamed story SDK: the size of the story group icons.
package com.fentavio.peltedor

enum class StoryGroupSize {
    Small, Large, Custom
}
