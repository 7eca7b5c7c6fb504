/*
 * Groups one search's hit entities with the search id, version and term.
 */
package com.dornerio.tbapp.models.course.search

import androidx.annotation.Keep
import com.dornerio.tbapp.models.stateHandling.course.response.Entity

/**
 * Every field is nullable, so callers must handle null even though each has a non-null default.
 */
@Keep
data class CourseSearchData(var hits: List<Entity>? = ArrayList(),
                            var searchId: String? = "",
                            var searchVersion: String? = "",
                            var term: String? = "")
