/*
 * Each call builds a new RelativeLayout with a generated id, turning off clipping so children may
 * draw past its bounds and padding.
 */
package com.fentavio.peltedor.storylypresenter.storylylayer

import android.content.Context
import android.view.View
import android.widget.RelativeLayout

internal class ClippedRelativeLayoutFactory(private val context: Context) : () -> RelativeLayout {
    override fun invoke(): RelativeLayout =
        RelativeLayout(context).apply {
            id = View.generateViewId()
            clipChildren = false
            clipToPadding = false
        }
}
