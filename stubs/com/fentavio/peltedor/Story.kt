// Stand-in for the renamed story SDK: one story, its place in its group and where its action leads.
package com.fentavio.peltedor

data class Story(val title: String, val index: Int, val media: StoryMedia)

data class StoryMedia(val actionUrl: String? = null)
