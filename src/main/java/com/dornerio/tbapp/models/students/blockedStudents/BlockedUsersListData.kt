package com.dornerio.tbapp.models.students.blockedStudents

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class BlockedUsersListData(
    @c_2("studentList")
    val studentList: List<Student>?
)
