/*
 * Each call builds a RelativeLayout with a generated id and clipping turned off for both children
 * and padding.
 */
package com.fentavio.peltedor.storylypresenter.storylylayer

import android.content.Context
import android.view.View
import android.widget.RelativeLayout

internal class RelativeLayoutFactory(private val context: Context) : () -> RelativeLayout {
    override fun invoke(): RelativeLayout = RelativeLayout(context).apply {
        id = View.generateViewId()
        clipChildren = false
        clipToPadding = false
    }
}
