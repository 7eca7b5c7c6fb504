// Stand-in for the renamed story SDK: the spacing of the story group strip, in pixels.
package com.fentavio.peltedor.styling

class StoryGroupListStyling(val edgePadding: Int, val paddingBetweenItems: Int)
