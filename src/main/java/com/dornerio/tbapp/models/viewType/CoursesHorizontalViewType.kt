package com.dornerio.tbapp.models.viewType

import com.dornerio.tbapp.models.coursesCategory.Course
import java.util.ArrayList

/**
 * Data class for courses horizontal module
 */

data class CoursesHorizontalViewType(val courses: ArrayList<Course>?) {

    // Equality requires the exact same class, not a subclass
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CoursesHorizontalViewType

        // Two null course lists compare equal, and a null list never equals an empty one.
        if (courses != other.courses) return false

        return true
    }

    override fun hashCode(): Int {
        // A null list hashes to 0, the same as an empty ArrayList.
        return courses?.hashCode() ?: 0
    }
}
