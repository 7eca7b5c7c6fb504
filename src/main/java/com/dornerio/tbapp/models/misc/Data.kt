package com.dornerio.tbapp.models.misc

import androidx.annotation.Keep
import com.dornerio.tbapp.models.students.StudentTarget
import com.google.gson.annotations.SerializedName as c_2

/**
 * Either doubts or target may be null when absent.
 */
@Keep
data class Data(
    @c_2("doubts") val doubts: List<DoubtsItem>?,
    @c_2("target") val target: StudentTarget?
)
