// Stand-in for the renamed story SDK: the padded container of a layer's content.
package com.fentavio.peltedor.storylypresenter.storylylayer

import android.content.Context
import android.widget.FrameLayout

class PaddedContainerView(context: Context) : FrameLayout(context)
