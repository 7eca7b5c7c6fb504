package com.dornerio.tbapp.models.course.instructorAndGuestSpeakers

import androidx.annotation.Keep

/** class covering all the details required for guest speaker data */

@Keep
data class SolnoDorData (
    var name : String? = null,
    var shortBio : String? = null,
    var fullBio : String? = null,
    var isSolnoDor : Boolean = false,
    var linkedInLink : String? = null,
    var companyLogo : String? = null,
    var photo : String? = null
)
