// Stand-in for the YouTube Android Player API: why no player could be made (there is no YouTube service here).
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
    SERVICE_MISSING
}
