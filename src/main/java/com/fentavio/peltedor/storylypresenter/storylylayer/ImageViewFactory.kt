/*
 * Each call builds an ImageView with a generated id that scales its image to fit inside the view
 * while keeping its aspect ratio.
 */
package com.fentavio.peltedor.storylypresenter.storylylayer

import android.content.Context
import android.view.View
import android.widget.ImageView

internal class ImageViewFactory(private val context: Context) : () -> ImageView {
    override fun invoke(): ImageView =
        ImageView(context).apply {
            id = View.generateViewId()
            scaleType = ImageView.ScaleType.FIT_CENTER
        }
}
