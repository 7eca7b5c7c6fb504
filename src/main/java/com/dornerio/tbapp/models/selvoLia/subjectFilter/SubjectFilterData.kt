/*
 * Wraps the subject list, which Gson fills from either the "subjects" or the "doubtSubjects" key.
 */
package com.dornerio.tbapp.models.selvoLia.subjectFilter

import com.google.gson.annotations.SerializedName

data class SubjectFilterData(
        @SerializedName(value = "subjects", alternate = ["doubtSubjects"])
        val subjects: ArrayList<SubjectFilter>?
)
