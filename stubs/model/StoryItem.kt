// Stand-in for the renamed story SDK: a story, the same as com.fentavio.peltedor.Story.
package model

typealias StoryItem = com.fentavio.peltedor.Story
