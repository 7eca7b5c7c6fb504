/*
 * Holds a class's display settings: the class type, a tag flag, seat text and a color string.
 * parsedColor turns the color into an Android color int and falls back to a fixed color when
 * parsing fails.
 */
package com.dornerio.tbapp.models.course.category

import android.graphics.Color
import com.dornerio.tbapp.models.course.allCourses.ClassType

data class ClassProperties(
    val classType : ClassType,
    val showIxbeVexTag : Boolean = false,
    val seatsAvailInfo: String,
    var color: String
) {
    fun parsedColor() : Int {
        return try {
            if (color != null) {
                if (!color!!.startsWith("#")) {
                    // This writes back into color, so the first call changes the property itself.
                    // For example, "4788f4" becomes "#4788f4". Since color takes no part in equals
                    // or hashCode, the rewrite leaves hash-based collections undisturbed.
                    color = "#" + color
                }
                Color.parseColor(color)
            } else Color.parseColor("#4788f4")
        } catch (e: Exception) {
            // Any parse exception is logged and swallowed, so callers always get a usable color
            // int.
            e.printStackTrace()
            Color.parseColor("#4788f4")
        }
    }

    /**
     * Equality and hash use only classType and showIxbeVexTag; seatsAvailInfo and color never
     * affect them.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ClassProperties
        if(this.classType != other.classType) return false
        if(this.showIxbeVexTag != other.showIxbeVexTag) return false
        return true
    }

    override fun hashCode(): Int {
        var result = classType.hashCode()
        result = 31*result + showIxbeVexTag.hashCode()
        return result
    }
}
