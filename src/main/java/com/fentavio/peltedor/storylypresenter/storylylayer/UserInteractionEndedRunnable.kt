/*
 * When run, tells the layer that user interaction has ended.
 */
package com.fentavio.peltedor.storylypresenter.storylylayer

internal class UserInteractionEndedRunnable(private val layer: StoryLayer): Runnable {
    override fun run() { layer.onUserInteractionEnded() }
}
