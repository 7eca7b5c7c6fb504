/*
 * Holds a single title string; @Keep stops shrinkers from removing or renaming it.
 */
package com.dornerio.tbapp.models.viewType

import androidx.annotation.Keep

@Keep
data class ViewAllSuggestedCourses(
    val title : String)
