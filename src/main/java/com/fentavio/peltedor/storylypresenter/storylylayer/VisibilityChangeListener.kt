/*
 * Clears the layer's input focus when invoked with true while the layer's container is VISIBLE;
 * false or a hidden container does nothing.
 */
package com.fentavio.peltedor.storylypresenter.storylylayer

import android.view.View

internal class VisibilityChangeListener(private val layer: StoryLayer): (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        if (visible && layer.container.visibility == View.VISIBLE) {
            layer.clearInputFocus()
        }
    }
}
