package player.ui

import android.content.Context

/** Screen and video sizes for laying out the player. */
object DisplayUtils {

    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    /**
     * The first side over the second, e.g. 0.5625 for (360, 640); 0 when the second is 0. The callers hand a video's
     * height as videoWidth and its width as videoHeight (their defaults 360 by 640, an aspect ratio's height then width),
     * so this is the player's height over its width.
     */
    fun ratio(videoWidth: Int, videoHeight: Int): Float =
        if (videoHeight == 0) 0f else videoWidth.toFloat() / videoHeight

    fun getAspectRatio(videoWidth: Int, videoHeight: Int): Float = ratio(videoWidth, videoHeight)
}
