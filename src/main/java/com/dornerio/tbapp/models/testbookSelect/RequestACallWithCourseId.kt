package com.dornerio.tbapp.models.testbookSelect

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * The courseId property is serialized under the key "classId".
 */
@Keep
data class RequestACallWithCourseId(
    @c_2("mobile") val mobile: String,
    @c_2("classId") val courseId: String
)
