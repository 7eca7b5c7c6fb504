/*
 * Gathers the inputs for one course search: course id, term, projection, language and an optional
 * module-list bundle.
 */
package com.dornerio.tbapp.models.course.search

import androidx.annotation.Keep
import com.dornerio.tbapp.models.moduleList.ModuleListBundle

/**
 * The strings default to empty, and Keep keeps the class and its field names through shrinking.
 */
@Keep
data class CourseSearchRequest(var courseId: String = "",
                               var term: String = "",
                               var __projection: String = "",
                               var language: String = "",
                               var moduleListBundle: ModuleListBundle? = null)
