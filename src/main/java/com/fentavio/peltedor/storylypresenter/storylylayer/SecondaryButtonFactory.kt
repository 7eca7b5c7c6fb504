/*
 * Builds a Button configured the same way as the primary factory's: it gets a fresh id and a
 * transparent background color.
 */
package com.fentavio.peltedor.storylypresenter.storylylayer

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.Button

internal class SecondaryButtonFactory(private val context: Context) :
    () -> View {
    override fun invoke(): View {
        val secondaryButton = Button(context)
        secondaryButton.id = View.generateViewId()
        secondaryButton.setBackgroundColor(Color.TRANSPARENT)
        return secondaryButton
    }
}
