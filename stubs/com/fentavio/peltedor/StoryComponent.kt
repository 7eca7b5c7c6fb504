// Stand-in for the renamed story SDK: an interactive part of a story that the user reacted to.
package com.fentavio.peltedor

data class StoryComponent(val id: String, val type: StoryComponentType)
