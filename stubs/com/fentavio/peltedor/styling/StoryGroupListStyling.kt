// Stand-in for the renamed story SDK: the spacing of the story group strip.
package com.fentavio.peltedor.styling

import androidx.compose.ui.unit.Dp

class StoryGroupListStyling(val edgePadding: Dp, val paddingBetweenItems: Dp)
