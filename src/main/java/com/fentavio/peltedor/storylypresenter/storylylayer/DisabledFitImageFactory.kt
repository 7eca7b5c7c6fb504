/*
 * Creates a disabled, transparent ImageView with a fresh id and no padding. Its image is scaled
 * with FIT_CENTER, so it fits wholly inside the view and keeps its aspect ratio.
 */
package com.fentavio.peltedor.storylypresenter.storylylayer

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView

internal class DisabledFitImageFactory(private val context: Context) :
    () -> View {
    override fun invoke(): View {
        val imageView = ImageView(context)
        imageView.id = View.generateViewId()
        imageView.setBackgroundColor(Color.TRANSPARENT)
        imageView.isEnabled = false
        imageView.setPadding(0, 0, 0, 0)
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        return imageView
    }
}
