package com.dornerio.tbapp.base.utils

import android.content.Context
import android.graphics.Bitmap

/**
 * Screenshots attached to reports (of a question or a video frame) and the image check of question
 * HTML; both go through ImageUtils.
 */
object ScreenshotUtils {

    /**
     * Saves the bitmap as a JPEG in the app's private folder named fileName (one folder per
     * question or module) and returns the file's path.
     */
    @JvmStatic
    @JvmOverloads
    fun saveBitmap(context: Context, bitmap: Bitmap, fileName: String, quality: Int = 100): String =
        ImageUtils.saveBitmap(context, bitmap, fileName, quality)

    /** Whether the HTML holds an img tag with a src. */
    @JvmStatic
    fun containsImageTag(html: String): Boolean = ImageUtils.containsImageTag(html)
}
