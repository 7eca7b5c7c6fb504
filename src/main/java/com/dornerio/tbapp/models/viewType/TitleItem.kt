/*
 * Base title holder with an optional string resource id, plain text and three boolean flags.
 */
package com.dornerio.tbapp.models.viewType

import android.content.Context

open class TitleItem {
    var titleInt: Int = 0
    var title: String = ""
    var isForLiveClass: Boolean = false
    var isForJoinLiveClass: Boolean = false
    var isForSkillCourse: Boolean = false

    /**
     * A non-zero titleInt wins. Example: with titleInt 0 and title "Live", the result is "Live".
     */
    fun getTitleString(context: Context): String {
        return titleInt.takeIf { it != 0 }?.let { context.getString(it) } ?: title
    }
}
