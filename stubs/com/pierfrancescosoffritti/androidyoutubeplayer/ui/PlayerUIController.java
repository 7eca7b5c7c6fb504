// Stand-in for android-youtube-player 8.x: the player's own buttons (the blank stand-in view has none).
package com.pierfrancescosoffritti.androidyoutubeplayer.ui;

public interface PlayerUIController {
    void showFullscreenButton(boolean show);

    void showYouTubeButton(boolean show);
}
