package com.dornerio.tbapp.models.course.instructorAndGuestSpeakers

import androidx.annotation.Keep

/** class covering entire details required for instructor data **/
@Keep
data class InstructorData(
    var name : String? = null,
    var shortBio : String? = null,
    var fullBio : String?  = null,
    var isInstructor : Boolean = false,
    var linkedInLink : String?  = null,
    var companyLogo : String?  = null,
    var photo : String? = null

)
