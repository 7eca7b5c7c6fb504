// Stand-in for the renamed story SDK: a plain frame in place of its blurring view; nothing is blurred.
package com.fentavio.peltedor.util.ui.blur

import android.content.Context
import android.widget.FrameLayout

class BlurView(context: Context) : FrameLayout(context)
