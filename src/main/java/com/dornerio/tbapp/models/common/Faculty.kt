/*
 * Faculty record of an id, properties, marketing properties, promotional lesson ids and a user id,
 * with hand-written equality, hashing and a shortened string form.
 */
package com.dornerio.tbapp.models.common

import androidx.annotation.Keep
import com.dornerio.tbapp.models.tb_super.faculty.GoalFacultyMarketingProperties

@Keep
data class Faculty(val _id: String,
                   val properties: FacultyProperties,
                   val marketingProperties: GoalFacultyMarketingProperties,
                   val promotionalLessonIds: List<String>,
                   val tbUserId: String) {

    /**
     * Rejects null and any other runtime class, then compares all five fields in declaration
     * order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Faculty

        if (_id != other._id) return false
        if (properties != other.properties) return false
        if (marketingProperties != other.marketingProperties) return false
        if (promotionalLessonIds != other.promotionalLessonIds) return false
        if (tbUserId != other.tbUserId) return false

        return true
    }

    /**
     * Folds the same five fields as equals with multiplier 31, so equal objects hash equally; for
     * fields a and b the result is 31*a.hashCode()+b.hashCode().
     */
    override fun hashCode(): Int {
        var result = _id.hashCode()
        result = 31 * result + properties.hashCode()
        result = 31 * result + marketingProperties.hashCode()
        result = 31 * result + promotionalLessonIds.hashCode()
        result = 31 * result + tbUserId.hashCode()
        return result
    }

    override fun toString(): String {
        // Prints only the id and properties.name, leaving out the other three fields.
        return "Faculty(_id='$_id', properties=${properties.name})"
    }

}
