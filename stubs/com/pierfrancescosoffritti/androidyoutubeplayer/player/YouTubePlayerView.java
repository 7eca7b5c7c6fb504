// Stand-in for android-youtube-player 8.x: a blank player view with no network; it reports ready and its state to listeners.
package com.pierfrancescosoffritti.androidyoutubeplayer.player;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.lifecycle.DefaultLifecycleObserver;

import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.YouTubePlayerFullScreenListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.YouTubePlayerInitListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.YouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.ui.PlayerUIController;

import java.util.ArrayList;
import java.util.List;

public class YouTubePlayerView extends FrameLayout implements DefaultLifecycleObserver {

    private final List<YouTubePlayerFullScreenListener> fullScreenListeners = new ArrayList<>();
    private final PlayerUIController uiController = new PlayerUIController() {
        @Override
        public void showFullscreenButton(boolean show) {
        }

        @Override
        public void showYouTubeButton(boolean show) {
        }
    };
    private boolean fullScreen;

    public YouTubePlayerView(Context context) {
        this(context, null);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
    }

    /** Hands a player to initListener, then tells the listeners it added that the player is ready. */
    public void initialize(YouTubePlayerInitListener initListener, boolean handleNetworkEvents) {
        // Ready is reported before initialize returns, whereas the library reports it only after
        // its web player has loaded.
        Player player = new Player();
        initListener.onInitSuccess(player);
        for (YouTubePlayerListener listener : new ArrayList<>(player.listeners)) {
            listener.onReady();
        }
    }

    public PlayerUIController getPlayerUIController() {
        return uiController;
    }

    public boolean addFullScreenListener(YouTubePlayerFullScreenListener listener) {
        return fullScreenListeners.add(listener);
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    /**
     * Only the flag and the listeners change, whereas the library also resizes the view to fill
     * its parent.
     */
    public void enterFullScreen() {
        if (fullScreen) return;
        fullScreen = true;
        for (YouTubePlayerFullScreenListener listener : new ArrayList<>(fullScreenListeners)) {
            listener.onYouTubePlayerEnterFullScreen();
        }
    }

    public void exitFullScreen() {
        if (!fullScreen) return;
        fullScreen = false;
        for (YouTubePlayerFullScreenListener listener : new ArrayList<>(fullScreenListeners)) {
            listener.onYouTubePlayerExitFullScreen();
        }
    }

    /** With no network nothing ever plays: a loaded video stays buffering until play() is asked. */
    private static final class Player implements YouTubePlayer {
        final List<YouTubePlayerListener> listeners = new ArrayList<>();

        @Override
        public boolean addListener(YouTubePlayerListener listener) {
            return !listeners.contains(listener) && listeners.add(listener);
        }

        @Override
        public void loadVideo(String videoId, float startSeconds) {
            state(PlayerConstants.PlayerState.BUFFERING);
        }

        @Override
        public void cueVideo(String videoId, float startSeconds) {
            state(PlayerConstants.PlayerState.VIDEO_CUED);
        }

        @Override
        public void play() {
            state(PlayerConstants.PlayerState.PLAYING);
        }

        @Override
        public void pause() {
            state(PlayerConstants.PlayerState.PAUSED);
        }

        @Override
        public void seekTo(float time) {
            // The new second is reported at once, and no playback or duration ever follows.
            for (YouTubePlayerListener listener : new ArrayList<>(listeners)) {
                listener.onCurrentSecond(time);
            }
        }

        private void state(PlayerConstants.PlayerState state) {
            for (YouTubePlayerListener listener : new ArrayList<>(listeners)) {
                listener.onStateChange(state);
            }
        }
    }
}
