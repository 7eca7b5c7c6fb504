/*
 * Creates a RelativeLayout with a fresh view id and a transparent background color, so whatever
 * lies behind it shows through.
 */
package com.fentavio.peltedor.storylypresenter.storylylayer

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.RelativeLayout

class TransparentLayoutFactory(private val context: Context) :
    () -> View {
    override fun invoke(): View {
        val relativeLayout = RelativeLayout(context)
        relativeLayout.id = View.generateViewId()
        relativeLayout.setBackgroundColor(Color.TRANSPARENT)
        return relativeLayout
    }
}
