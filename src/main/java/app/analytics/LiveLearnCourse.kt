/*
 * Mutable record that describes a live course through two flags, two dates and a set of
 * descriptive fields. Most text fields start empty and the numeric ones start at -1. The two dates
 * have no default and must be assigned before anything reads them.
 */
package app.analytics

import java.util.Date

class LiveLearnCourse {
    var live: Boolean = false
    /**
     * Reading either date before it has been assigned throws UninitializedPropertyAccessException.
     */
    lateinit var liveLearnCourseStartDate: Date
    lateinit var liveLearnCourseEndDate: Date
    var enrolled: Boolean = false
    var courseName: String? = ""
    var teacherName: String? = ""
    /**
     * The field is nullable and also starts at -1, so callers must handle both null and -1.
     */
    var courseId: Int? = -1
    var courseLanguage: String? = ""
    var courseDuration: Int? = -1
    var courseDescription: String =""

    var courseLevel : Int = -1

    var courseThumbnail : String =""


    var courseStatus: String? = ""
    var instructorName: String = ""

    var courseUrl: String = ""

    var courseImage: String = ""

    var courseCategory: String = ""

    var courseSubtitle: String = ""
    var courseBadge: String = ""

    }
