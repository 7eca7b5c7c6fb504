/*
 * Creates a new, unconfigured ImageView with a freshly generated view id on every call.
 */
package com.fentavio.peltedor.storylypresenter.storylylayer

import android.content.Context
import android.view.View
import android.widget.ImageView

class ImageViewFactory(private val context: Context) :
    () -> View {
    override fun invoke(): View {
        val imageView = ImageView(context)
        imageView.id = View.generateViewId()
        return imageView
    }
}
