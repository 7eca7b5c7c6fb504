/*
 * When run, drops focus from the layer's input field.
 */
package com.fentavio.peltedor.storylypresenter.storylylayer

internal class ClearFocusRunnable(private val layer: StoryLayer) : Runnable {
    override fun run() {
        layer.input.clearFocus()
    }
}
