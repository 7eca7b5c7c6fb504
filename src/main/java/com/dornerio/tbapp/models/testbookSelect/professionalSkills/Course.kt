/*
 * Describes a course card with pricing, counts, label and search-tracking fields, several of them
 * mutable so screens can fill them in later. Equality and hashing use a chosen subset of fields
 * rather than every constructor property. Two Course objects that differ only in counts, label,
 * summary or classInfo therefore compare equal. setCustomProperties writes a localized days-left
 * text and the server time into the classProperties.classType object.
 */
package com.dornerio.tbapp.models.testbookSelect.professionalSkills

import android.content.Context
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.libs.DateUtils2
import com.dornerio.tbapp.models.coursesCategory.ClassProperties
import com.dornerio.tbapp.models.testbookSelect.suggestedCourses.ClassInfo
import com.dornerio.tbapp.models.testbookSelect.suggestedCourses.LabelData
import com.dornerio.tbapp.resource_module.R

data class Course(
    val _id: String,
    val courseLogo: String,
    val titles: String,
    val classProperties: ClassProperties,
    val classInfo: ClassInfo,
    val isDemoModuleAvail: Boolean = false,
    val summary: Summary,
    val quantity: Int = 0,
    val numPurchased: Int = 0,
    val oldCost: Int = 0,
    val availTill: String,
    val cost: Int = 0,
    val isFree: Boolean = false,
    var searchId: String? = "",
    var searchPage: String? = "",
    var index: Int? = 0,
    var liveClassCount: Int?,
    var questionsCount: Int?,
    var notesCount: Int?,
    var practiceModulesCount: Int?,
    var labelData: LabelData?,
    var position: Int?,
    var isPremium: Boolean = false,
    var isForCompleteCourseTrue: Boolean = false,
    var screen:String="Select Courses"
) {

    // Equality only considers identity, pricing and search fields.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Course) return false
        if (_id != other._id) return false
        if (courseLogo != other.courseLogo) return false
        if (titles != other.titles) return false
        if (classProperties != other.classProperties) return false
        if (isDemoModuleAvail != other.isDemoModuleAvail) return false
        if (searchId != other.searchId) return false
        if (searchPage != other.searchPage) return false
        if (quantity != other.quantity) return false
        if (numPurchased != other.numPurchased) return false
        if (oldCost != other.oldCost) return false
        return cost == other.cost
    }

    /**
     * Hashes only id, logo, title, classProperties, demo flag and search fields. equals checks all
     * of these, so equal courses always hash equally, while courses differing only in pricing
     * simply share a hash.
     */
    override fun hashCode(): Int {
        var result = _id.hashCode()
        result = 31 * result + courseLogo.hashCode()
        result = 31 * result + titles.hashCode()
        result = 31 * result + classProperties.hashCode()
        result = 31 * result + isDemoModuleAvail.hashCode()
        result = 31 * result + (searchId?.hashCode() ?: 0)
        result = 31 * result + (searchPage?.hashCode() ?: 0)
        return result
    }

    /**
     * Mutates classProperties.classType in place, so any other holder of that object sees the new
     * values; call it before reading daysLeft. It passes the parsed last-enrollment date and
     * curTime to DateUtils2.daysBetweenRoundedUp. For example, a result of 3 replaces every
     * "{days}" in the pass_days_left string with "3".
     */
    fun setCustomProperties(context: Context, curTime: String) {
        //daysLeft
        val daysLeft = DateUtils2.daysBetweenRoundedUp(
            AppUtils.parseServerTime(classProperties.classType.lastEnrollmentDate),
            AppUtils.parseServerTime(curTime)
        )
        classProperties.classType.daysLeft =
            context.getString(R.string.pass_days_left).replace("{days}", daysLeft.toString())

        //server time when request on this
        classProperties.classType.curTime = curTime
    }
}
