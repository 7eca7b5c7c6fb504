package player.ui

/**
 * Events of a video player. Every callback does nothing unless overridden, so a listener takes
 * only the events it needs.
 */
interface PlayerEventListener {

    fun onPlaybackStarted() {}

    fun onPlay() {}

    /** [state] is the player's playback state. */
    fun onProgress(state: Int) {}

    fun onPositionChanged(ms: Long?) {}

    fun onSeekTo(ms: Long) {}

    fun onSeekCompleted(currentPosition: Int, duration: Int) {}

    fun onQualityChanged(quality: Int) {}

    fun onBuffering() {}

    fun onRetryCompleted() {}

    fun onError(message: String?) {}

    fun onTitleChanged(title: String?) {}

    fun onPauseEvent() {}
}
