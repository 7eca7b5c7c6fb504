/*
 * One student entry mapped by Gson from the id and name keys, both nullable.
 */
package com.dornerio.tbapp.models.students.blockedStudents

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Student(
    @SerializedName("id")
    val id: String?,
    @SerializedName("name")
    val name: String? = null
)
