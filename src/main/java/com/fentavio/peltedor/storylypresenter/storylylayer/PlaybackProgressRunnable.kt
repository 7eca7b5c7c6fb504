/*
 * Each run reports the player's position and duration, then reposts itself on the view's timer
 * handler 200 ms later.
 */
package com.fentavio.peltedor.storylypresenter.storylylayer

internal class PlaybackProgressRunnable(private val player: VideoLayerView) : Runnable {
    override fun run() {
        player.onTimeUpdated(player.player?.currentPosition, player.player?.duration)

        if (player.player?.isPlaying == true) {
            // Counts session time in 200 ms ticks, only while playing; five playing ticks add
            // 1000.
            player.playbackPosition += 200L
            player.onSessionTimeUpdated(player.playbackPosition)
        }

        player.timerHandler.postDelayed(this, 200L)
    }
}
