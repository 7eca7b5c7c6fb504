/*
 * Each call builds a RelativeLayout, exposed only as View, with a generated id, starting GONE;
 * unlike the clipped variants it keeps default clipping.
 */
package com.fentavio.peltedor.storylypresenter.storylylayer

import android.content.Context
import android.view.View
import android.widget.RelativeLayout

internal class HiddenRelativeLayoutFactory(private val context: Context) : () -> View {
    override fun invoke(): View =
        RelativeLayout(context).apply {
            id = View.generateViewId()
            visibility = View.GONE
        }
}
