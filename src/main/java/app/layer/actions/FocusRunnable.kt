/*
 * Requests focus on a story layer's focus view when the runnable is run.
 */
package app.layer.actions

import com.fentavio.peltedor.storylypresenter.storylylayer.StoryLayer

internal class FocusRunnable(private val layer: StoryLayer) : Runnable {
    override fun run() {
        layer.getFocusView().requestFocus()
    }
}
