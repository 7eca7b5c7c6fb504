package com.dornerio.tbapp.models.selvoLia.subjectFilter

import serialization.SerializedName

data class SubjectFilterData(
        @SerializedName(value = "subjects", alternate = ["doubtSubjects"])
        val subjects: ArrayList<SubjectFilter>?
)
