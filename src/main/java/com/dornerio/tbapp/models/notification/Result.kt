package com.dornerio.tbapp.models.notification

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Kept from shrinking so the serialized names in the c_2 annotations still map to these fields;
 * every field is nullable, so any key may be absent.
 */
@Keep
data class Result(
    @c_2("activities")
    val activities: List<Activity_>?,
    @c_2("activity_count")
    val activityCount: Int?,
    @c_2("actor_count")
    val actorCount: Int?,
    @c_2("group")
    val group: String?,
    @c_2("id")
    val id: String?,
    @c_2("is_read")
    val isRead: Boolean?,
    @c_2("is_seen")
    var isSeen: Boolean?,
    @c_2("verb")
    val verb: String?
) {
    /**
     * Overrides the generated equals only to compare the same eight fields; isSeen is a var, so
     * equality can change after construction.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Result

        if (activities != other.activities) return false
        if (activityCount != other.activityCount) return false
        if (actorCount != other.actorCount) return false
        if (group != other.group) return false
        if (id != other.id) return false
        if (isRead != other.isRead) return false
        if (isSeen != other.isSeen) return false
        if (verb != other.verb) return false

        return true
    }

    /**
     * Must stay consistent with equals: null counts as 0, and changing isSeen changes the hash, so
     * don't mutate it while a Result sits in a hash set or map key.
     */
    override fun hashCode(): Int {
        var result = activities?.hashCode() ?: 0
        result = 31 * result + (activityCount ?: 0)
        result = 31 * result + (actorCount ?: 0)
        result = 31 * result + (group?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (isRead?.hashCode() ?: 0)
        result = 31 * result + (isSeen?.hashCode() ?: 0)
        result = 31 * result + (verb?.hashCode() ?: 0)
        return result
    }
}
