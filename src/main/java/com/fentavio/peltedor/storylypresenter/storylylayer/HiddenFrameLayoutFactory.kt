/*
 * Each call builds a FrameLayout, exposed only as View, with a generated id, starting GONE so it
 * takes no layout space.
 */
package com.fentavio.peltedor.storylypresenter.storylylayer

import android.content.Context
import android.view.View
import android.widget.FrameLayout

internal class HiddenFrameLayoutFactory(private val context: Context) : () -> View {
    override fun invoke(): View =
        FrameLayout(context).apply {
            id = View.generateViewId()
            visibility = View.GONE
        }
}
