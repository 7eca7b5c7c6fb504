/*
 * Holds one notification entry that Gson fills from JSON, with every field optional. Equality and
 * hashing are written out by hand over all eight properties, so two entries match only when every
 * field matches, including the mutable isSeen.
 */
package com.dornerio.tbapp.models.notification

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Kept from shrinking so the serialized names in the SerializedName annotations still map to these fields;
 * every field is nullable, so any key may be absent.
 */
@Keep
data class Result(
    @SerializedName("activities")
    val activities: List<Activity_>?,
    @SerializedName("activity_count")
    val activityCount: Int?,
    @SerializedName("actor_count")
    val actorCount: Int?,
    @SerializedName("group")
    val group: String?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("is_read")
    val isRead: Boolean?,
    @SerializedName("is_seen")
    var isSeen: Boolean?,
    @SerializedName("verb")
    val verb: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Returns false for null too, since a null other gives a null class that never equals this
        // one.
        if (javaClass != other?.javaClass) return false

        // This cast cannot fail, because the class check above has already passed.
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

    override fun hashCode(): Int {
        // Each field is folded in with multiplier 31, and null counts as 0. For example, if only
        // activityCount is 2, the result is 2*31^6 = 1775007362.
        var result = activities?.hashCode() ?: 0
        // The Int fields add their value directly instead of calling hashCode.
        result = 31 * result + (activityCount ?: 0)
        result = 31 * result + (actorCount ?: 0)
        result = 31 * result + (group?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (isRead?.hashCode() ?: 0)
        // isSeen is a var, so the hash changes when it is set.
        result = 31 * result + (isSeen?.hashCode() ?: 0)
        result = 31 * result + (verb?.hashCode() ?: 0)
        return result
    }
}
