/*
 * Gson model of profile metadata: a category, a list of degree names and a list of interested
 * exams; the lists and their items may be null.
 */
package com.dornerio.tbapp.userprofile.edit.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Meta(
    @SerializedName("category") var category: String?,
    @SerializedName("degrees") var degrees: List<String?>?,
    @SerializedName("interestedExams") var interestedExams: List<InterestedExam?>?,
)
