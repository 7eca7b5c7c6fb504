/*
 * Creates a FrameLayout with a fresh id that starts fully transparent and invisible, then applies
 * the shared layer style. To show it, both alpha and visibility must be changed.
 */
package com.fentavio.peltedor.storylypresenter.storylylayer

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import ui.applyLayerStyle

internal class HiddenFrameLayoutFactory(private val context: Context) :
    () -> View {
    override fun invoke(): View {
        val frameLayout = FrameLayout(context)
        frameLayout.id = View.generateViewId()
        frameLayout.alpha = 0f
        frameLayout.visibility = View.INVISIBLE
        applyLayerStyle(frameLayout)
        return frameLayout
    }
}
