/*
 * Each call builds a PaddedContainerView with a generated id that clips its children to the area
 * inside its padding.
 */
package com.fentavio.peltedor.storylypresenter.storylylayer

import android.content.Context
import android.view.View

internal class PaddedContainerViewFactory(private val context: Context) : () -> PaddedContainerView {
    override fun invoke(): PaddedContainerView =
        PaddedContainerView(context).apply {
            id = View.generateViewId()
            clipToPadding = true
        }
}
