// Stand-in for android-youtube-player 8.x: hears a player's readiness, state and time.
package com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners;

import com.pierfrancescosoffritti.androidyoutubeplayer.player.PlayerConstants;

public interface YouTubePlayerListener {
    void onReady();

    void onStateChange(PlayerConstants.PlayerState state);

    void onCurrentSecond(float second);

    void onVideoDuration(float duration);
}
