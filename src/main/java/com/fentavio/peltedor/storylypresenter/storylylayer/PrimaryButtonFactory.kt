/*
 * Creates a Button with a fresh id. Its default background is replaced by a transparent color, so
 * only its content and any later styling show.
 */
package com.fentavio.peltedor.storylypresenter.storylylayer

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.Button

internal class PrimaryButtonFactory(private val context: Context) :
    () -> View {
    override fun invoke(): View {
        val primaryButton = Button(context)
        primaryButton.id = View.generateViewId()
        primaryButton.setBackgroundColor(Color.TRANSPARENT)
        return primaryButton
    }
}
