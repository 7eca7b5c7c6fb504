/*
 * Static holder that shares one MediaPlayer and its media controls across the module; the class is
 * abstract and has only static members.
 */
package com.dornerio.tbapp.ca_module.model;

import android.media.MediaPlayer;

public abstract class MediaPlayerHandler {
    private static MediaPlayer mediaPlayer;
    private static TTSEventsHandler.MediaControls mediaControls;

    public static TTSEventsHandler.MediaControls getMediaControls() {
        return mediaControls;
    }

    public static MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    /**
     * Releases the player and clears the reference, so getMediaPlayer returns null until a new
     * player is set.
     */
    public static void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    public static void setMediaControls(TTSEventsHandler.MediaControls mediaControls) {
        MediaPlayerHandler.mediaControls = mediaControls;
    }

    public static void setMediaPlayer(MediaPlayer mediaPlayer) {
        MediaPlayerHandler.mediaPlayer = mediaPlayer;

    }
}
