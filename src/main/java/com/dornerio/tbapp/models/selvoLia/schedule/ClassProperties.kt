/*
 * Groups a class type, the data Gson reads from the certiTests key into skillCourseData, and a
 * booking link that is null unless set.
 */
package com.dornerio.tbapp.models.selvoLia.schedule

import com.google.gson.annotations.SerializedName

data class ClassProperties(
        val classType: ClassType,
        @SerializedName("certiTests")
        val skillCourseData: CertiTests?,
        val oneToOneBookingLink: String? = null
)
