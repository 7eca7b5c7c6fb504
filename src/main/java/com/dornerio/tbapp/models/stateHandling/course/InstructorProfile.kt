package com.dornerio.tbapp.models.stateHandling.course

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * The annotation for id uses "_id", not "id". permissions is typed Any?, so it has no fixed shape
 * and callers must check its type before use. Every field may be null.
 */
@Keep
data class InstructorProfile(
    @c_2("email")
    val email: String?,
    @c_2("fullBio")
    val fullBio: String?,
    @c_2("_id")
    val id: String?,
    @c_2("isActivated")
    val isActivated: Boolean?,
    @c_2("isLMSUser")
    val isLMSUser: Boolean?,
    @c_2("isTeacherProfile")
    val isTeacherProfile: Boolean?,
    @c_2("name")
    val name: String?,
    @c_2("permissionCode")
    val permissionCode: Int?,
    @c_2("permissions")
    val permissions: Any?,
    @c_2("photo")
    val photo: String?,
    @c_2("shortBio")
    val shortBio: String?,
    @c_2("teacherProfile")
    val teacherProfile: TeacherProfile?,
    @c_2("updatedon")
    val updatedon: String?
)
