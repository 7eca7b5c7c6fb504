/*
 * Holds a course's id and name, an optional module-list bundle and a search tab together in one
 * Parcelable value.
 */
package com.dornerio.tbapp.models.course.search

import android.os.Parcelable
import androidx.annotation.Keep
import com.dornerio.tbapp.models.moduleList.ModuleListBundle
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, and Keep stops shrinkers from renaming or removing the
 * class.
 */
@Keep
@Parcelize
data class CourseSearchBundle(var courseId: String = "",
                              var courseName: String = "",
                              var moduleListBundle: ModuleListBundle? = null,
                              var searchTab: String? = "") : Parcelable
