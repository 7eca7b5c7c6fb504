/*
 * Holds the instructor and SolnoDor lists together; either stays null unless set.
 */
package com.dornerio.tbapp.models.course.instructorAndGuestSpeakers

import androidx.annotation.Keep

@Keep
data class InstructorAndSolnoDorList (
    var instructorList : InstructorDataList? = null,
    var solnoDorList : SolnoDorList? = null
        )
