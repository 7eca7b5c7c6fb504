/*
 * Creates a transparent RelativeLayout with no view id. Clipping of both bounds and padding is
 * turned off, so its children may draw outside it and over its padding.
 */
package com.fentavio.peltedor.storylypresenter.storylylayer

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.RelativeLayout

internal class ClipFreeLayoutFactory(private val context: Context) :
    () -> View {
    override fun invoke(): View {
        val relativeLayout = RelativeLayout(context)
        relativeLayout.clipChildren = false
        relativeLayout.clipToPadding = false
        relativeLayout.setBackgroundColor(Color.TRANSPARENT)
        return relativeLayout
    }
}
