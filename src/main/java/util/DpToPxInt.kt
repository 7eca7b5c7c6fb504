package util

import android.content.res.Resources

/** This many dp in whole pixels of the screen's density. */
fun Int.dpToPxInt(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()
