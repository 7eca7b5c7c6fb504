/*
 * Supplies heading text from a string resource or a plain string.
 */
package com.dornerio.tbapp.models.courses.allcourses

import android.content.Context

class Subheading {

    var titleInt: Int = 0
    var title: String = ""

    fun getTitleString(context: Context): String {
        // Zero means no resource is set, so title is used; any other value overrides title.
        return if (titleInt == 0) {
            title
        } else {
            context.getString(titleInt)
        }
    }
}
