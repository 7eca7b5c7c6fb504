/*
 * Gson model for a course's access details: access, skill course, learning pass and EMI flags plus
 * enrolment date strings, each with a default that stays when the JSON omits the key.
 */
package com.dornerio.tbapp.models.course.access

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CoursesResponseData {
    @Expose
    @SerializedName("access")
    var access: Boolean = false

    @Expose
    @SerializedName("isSkillCourse")
    var isSkillCourse: Boolean = false

    @Expose
    @SerializedName("learningPassAvail")
    var learningPassAvail: Boolean = false

    @Expose
    @SerializedName("purchaseThroughLearningPass")
    var purchaseThroughLearningPass: Boolean = false

    /**
     * Nullable unlike the other flags, so null stays distinct from false when the key is missing.
     */
    @Expose
    @SerializedName("hasUnEnrolled")
    var hasUnEnrolled: Boolean? = null

    /**
     * Date fields default to empty strings rather than null.
     */
    @Expose
    @SerializedName("lastEnrolDate")
    var lastEnrolDate: String = ""

    @Expose
    @SerializedName("enrolledOn")
    var enrolledOn: String = ""

    @Expose
    @SerializedName("classFrom")
    var classFrom: String = ""

    @Expose
    @SerializedName("enrolledViaEmi")
    var enrolledViaEmi: Boolean = false

    /**
     * Lacks the Gson annotations the other fields carry and starts false.
     */
    var isPremium: Boolean = false
}
