package player.ui

import android.content.Context

/** Screen and video sizes for laying out the player. */
object DisplayUtils {

    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    /** Height over width of a video, e.g. 0.5625 for 640x360; 0 for a video without width. */
    fun ratio(videoWidth: Int, videoHeight: Int): Float =
        if (videoWidth == 0) 0f else videoHeight.toFloat() / videoWidth

    fun getAspectRatio(videoWidth: Int, videoHeight: Int): Float = ratio(videoWidth, videoHeight)
}
