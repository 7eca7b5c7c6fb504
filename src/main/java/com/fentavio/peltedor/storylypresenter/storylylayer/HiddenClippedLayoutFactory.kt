/*
 * Each call builds a new unclipped RelativeLayout with a generated id that starts hidden.
 */
package com.fentavio.peltedor.storylypresenter.storylylayer

import android.content.Context
import android.view.View
import android.widget.RelativeLayout

internal class HiddenClippedLayoutFactory(private val context: Context): () -> RelativeLayout {
    override fun invoke(): RelativeLayout =
        RelativeLayout(context).apply {
            id = View.generateViewId()
            // GONE rather than INVISIBLE, so it takes no space in layout until shown.
            visibility = View.GONE
            clipChildren = false
            clipToPadding = false
        }
}
