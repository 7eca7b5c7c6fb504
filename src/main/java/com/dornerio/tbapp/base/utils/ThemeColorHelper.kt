package com.dornerio.tbapp.base.utils

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.core.graphics.ColorUtils
import androidx.core.view.ViewCompat
import android.content.res.ColorStateList

/**
 * Colours of a course card drawn from the course's own colour (a "#RRGGBB" string): the two
 * decorative circles take the colour, the card's background a light shade of it. A missing or
 * malformed colour leaves the card as it is.
 */
object ThemeColorHelper {

    private const val LIGHT_SHADE = 0.85f

    private fun parse(color: String?): Int? =
        try {
            if (color.isNullOrEmpty()) null else Color.parseColor(color)
        } catch (e: IllegalArgumentException) {
            null
        }

    /** A light shade of the colour (mixed 85% towards white), as "#RRGGBB"; null for none. */
    @JvmStatic
    fun getColorShade(color: String?): String? =
        parse(color)?.let { String.format("#%06X", 0xFFFFFF and ColorUtils.blendARGB(it, Color.WHITE, LIGHT_SHADE)) }

    @JvmStatic
    fun contrastColorFor(color: String?): String? = getColorShade(color)

    /**
     * Tints the views with the given ids inside root: all but the last take color, the last (the
     * card background) takes lightColor.
     */
    @JvmStatic
    fun applyCircleColors(context: Context, root: View, color: String?, lightColor: String?, ids: IntArray) {
        val main = parse(color) ?: return
        val light = parse(lightColor) ?: main
        ids.forEachIndexed { index, id ->
            val view = root.findViewById<View>(id) ?: return@forEachIndexed
            ViewCompat.setBackgroundTintList(view, ColorStateList.valueOf(if (index == ids.lastIndex) light else main))
        }
    }

    @JvmStatic
    fun applyColors(context: Context, root: View, color: String?, lightColor: String?, ids: IntArray) =
        applyCircleColors(context, root, color, lightColor, ids)
}
