/*
 * Holds one instructor's account and profile data as Gson reads it from JSON, including bios,
 * photo, permissions and a nested TeacherProfile. Instructors maps one fixed JSON key to a single
 * profile, and Data reaches it through its instructors field.
 */
package com.dornerio.tbapp.android.ui.activities.stateHandling.models.response.course

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The JSON key _id maps to id, and updatedon keeps its JSON spelling; permissions is untyped, so
 * Gson fills it with generic maps or lists. toString prints a fixed label in place of the class
 * name, followed by all thirteen fields.
 */
@Keep
data class InstructorProfile(
    @SerializedName("email")
    val email: String?,
    @SerializedName("fullBio")
    val fullBio: String?,
    @SerializedName("_id")
    val id: String?,
    @SerializedName("isActivated")
    val isActivated: Boolean?,
    @SerializedName("isLMSUser")
    val isLMSUser: Boolean?,
    @SerializedName("isTeacherProfile")
    val isTeacherProfile: Boolean?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("permissionCode")
    val permissionCode: Int?,
    @SerializedName("permissions")
    val permissions: Any?,
    @SerializedName("photo")
    val photo: String?,
    @SerializedName("shortBio")
    val shortBio: String?,
    @SerializedName("teacherProfile")
    val teacherProfile: TeacherProfile?,
    @SerializedName("updatedon")
    val updatedon: String?,
) {
    // Output uses the type label derived from the JSON key
    override fun toString(): String =
        "D4a6158fdb8bb4cf6d681bb(email=$email, fullBio=$fullBio, id=$id, isActivated=$isActivated, " +
            "isLMSUser=$isLMSUser, isTeacherProfile=$isTeacherProfile, name=$name, " +
            "permissionCode=$permissionCode, permissions=$permissions, photo=$photo, shortBio=$shortBio, " +
            "teacherProfile=$teacherProfile, updatedon=$updatedon)"
}
