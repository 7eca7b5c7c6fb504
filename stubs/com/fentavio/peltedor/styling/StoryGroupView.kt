// Stand-in for the renamed story SDK: the view of one story group icon.
package com.fentavio.peltedor.styling

import android.content.Context
import android.widget.FrameLayout

abstract class StoryGroupView(context: Context) : FrameLayout(context)
