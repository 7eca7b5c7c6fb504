package models

import android.content.res.Resources

/** Size of a confetti piece, given in dp; width and height are in pixels of this screen. */
class ConfettiSize(val sizeInDp: Int) {
    val width: Float
        get() = sizeInDp * Resources.getSystem().displayMetrics.density

    val height: Float
        get() = width
}
