package com.dornerio.tbapp.base.utils

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.core.content.ContextCompat

/**
 * Reads theme attributes (colours and drawables differ between the light and dark themes). A null
 * context or an attribute the theme lacks gives 0 (or black for the hex forms).
 */
object ThemeUtils {

    private fun resolve(context: Context?, @AttrRes attr: Int): TypedValue? {
        val value = TypedValue()
        return if (context != null && context.theme.resolveAttribute(attr, value, true)) value else null
    }

    /** The colour the attribute gives, as an ARGB int. */
    @JvmStatic
    fun resolveAttributeValue(context: Context?, @AttrRes attr: Int): Int {
        val value = resolve(context, attr) ?: return 0
        return if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            value.data
        } else if (value.resourceId != 0) {
            ContextCompat.getColor(context!!, value.resourceId)
        } else {
            value.data
        }
    }

    /** The resource id the attribute points at (a drawable, style or colour). */
    @JvmStatic
    fun resolveStyleResourceId(context: Context?, @AttrRes attr: Int): Int = resolve(context, attr)?.resourceId ?: 0

    /** The attribute's colour as "#RRGGBB", for HTML. */
    @JvmStatic
    fun resolveHexColor(context: Context?, @AttrRes attr: Int): String =
        String.format("#%06X", 0xFFFFFF and resolveAttributeValue(context, attr))

    @JvmStatic
    fun getColorRGBHexFromTheme(context: Context?, @AttrRes attr: Int): String = resolveHexColor(context, attr)

    @JvmStatic
    fun getResIdFromAttr(context: Context?, @AttrRes attr: Int): Int = resolveStyleResourceId(context, attr)

    @JvmStatic
    fun getAttributeResourceId(context: Context?, @AttrRes attr: Int): Int = resolveStyleResourceId(context, attr)

    @JvmStatic
    fun getColorFromAttr(context: Context?, @AttrRes attr: Int): Int = resolveAttributeValue(context, attr)

    @JvmStatic
    fun getAttrColor(context: Context?, @AttrRes attr: Int): Int = resolveAttributeValue(context, attr)
}
