// Stand-in for the renamed story SDK: what happened in the story viewer.
package com.fentavio.peltedor.analytics

enum class PeltedorEvent {
    StoryGroupOpened, StoryGroupNextSwiped, StoryGroupCompleted
}
