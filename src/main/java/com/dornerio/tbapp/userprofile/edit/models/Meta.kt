package com.dornerio.tbapp.userprofile.edit.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Both lists and their elements are nullable, so skip null entries while iterating.
 */
@Keep
data class Meta(
    @c_2("category") var category: String?,
    @c_2("degrees") var degrees: List<String?>?,
    @c_2("interestedExams") var interestedExams: List<InterestedExam?>?,
)
