/*
 * Creates a plain RelativeLayout with a freshly generated view id on each call.
 */
package com.fentavio.peltedor.storylypresenter.storylylayer

import android.content.Context
import android.view.View
import android.widget.RelativeLayout

class RelativeLayoutFactory(private val context: Context) :
    () -> View {
    override fun invoke(): View {
        val relativeLayout = RelativeLayout(context)
        relativeLayout.id = View.generateViewId()
        return relativeLayout
    }
}
