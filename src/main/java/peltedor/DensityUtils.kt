package peltedor

import android.content.Context
import android.content.res.Resources

/**
 * Uses the system display metrics, not a view context. With 160 dpi as baseline, 8dp at 480 dpi
 * gives 24px.
 */
fun dpToPx(dp: Float) = ((dp * (Resources.getSystem().displayMetrics.densityDpi / 160f)).toFloat())

/** Converts through this context's display metrics, rounded down to whole pixels. */
fun Context.dpToPx(dp: Float): Int = (dp * resources.displayMetrics.density).toInt()
