/*
 * Each call builds a new FrameLayout with a generated id that lets children draw outside its
 * bounds and into its padding.
 */
package com.fentavio.peltedor.storylypresenter.storylylayer

import android.content.Context
import android.view.View
import android.widget.FrameLayout

internal class ClippedFrameLayoutFactory(private val context: Context) : () -> FrameLayout {
    override fun invoke(): FrameLayout =
        FrameLayout(context).apply {
            id = View.generateViewId()
            clipChildren = false
            clipToPadding = false
        }
}
