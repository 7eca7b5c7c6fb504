// Stand-in for the renamed story SDK: a group of stories under one icon.
package com.fentavio.peltedor

data class StoryGroup(val title: String)
