/*
 * Value holder for a course reference. Every field has a default, so RequestACall() gives a null
 * curriculum and an empty id and name.
 */
package com.dornerio.tbapp.models.viewType

import androidx.annotation.Keep
import com.dornerio.tbapp.models.velviRa.Curriculum

@Keep
data class RequestACall(
        val curriculum: Curriculum? = null,
        val courseId: String = "",
        val courseName: String = ""
)
