package com.dornerio.tbapp.models.course.access

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

class CoursesResponseData {
    @a_2
    @c_2("access")
    var access: Boolean = false

    @a_2
    @c_2("isSkillCourse")
    var isSkillCourse: Boolean = false

    @a_2
    @c_2("learningPassAvail")
    var learningPassAvail: Boolean = false

    @a_2
    @c_2("purchaseThroughLearningPass")
    var purchaseThroughLearningPass: Boolean = false

    /**
     * Null when the response omits the field, which differs from an explicit false.
     */
    @a_2
    @c_2("hasUnEnrolled")
    var hasUnEnrolled: Boolean? = null

    @a_2
    @c_2("lastEnrolDate")
    var lastEnrolDate: String = ""

    @a_2
    @c_2("enrolledOn")
    var enrolledOn: String = ""

    @a_2
    @c_2("classFrom")
    var classFrom: String = ""

    @a_2
    @c_2("enrolledViaEmi")
    var enrolledViaEmi: Boolean = false

    /**
     * Not annotated, so parsing never sets it and it stays false unless assigned in code.
     */
    var isPremium: Boolean = false
}
