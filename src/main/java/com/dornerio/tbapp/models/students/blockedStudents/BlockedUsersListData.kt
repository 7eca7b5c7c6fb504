/*
 * Gson-mapped payload whose studentList comes from the same-named JSON key and may be null.
 */
package com.dornerio.tbapp.models.students.blockedStudents

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BlockedUsersListData(
    @SerializedName("studentList")
    val studentList: List<Student>?
)
