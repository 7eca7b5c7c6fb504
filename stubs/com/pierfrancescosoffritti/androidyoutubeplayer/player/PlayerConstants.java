// Stand-in for android-youtube-player 8.x: the states a player reports.
package com.pierfrancescosoffritti.androidyoutubeplayer.player;

public class PlayerConstants {

    private PlayerConstants() {
    }

    public enum PlayerState {
        UNKNOWN, UNSTARTED, ENDED, PLAYING, PAUSED, BUFFERING, VIDEO_CUED
    }
}
