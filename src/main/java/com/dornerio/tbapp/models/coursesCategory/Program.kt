/*
 * Holds one course entry for the courses category listing. It carries catalog data, prices and
 * content counts, plus mutable tracking values such as searchId, searchPage, index, position and
 * screen. Equality and hashing are overridden, so only identity, display, search and price fields
 * take part. setCustomProperties changes the shared classProperties.classType in place, filling in
 * a localized days-left text from a server time string.
 */
package com.dornerio.tbapp.models.coursesCategory

import android.content.Context
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.libs.DateUtils2
import com.dornerio.tbapp.models.testbookSelect.suggestedCourses.ClassInfo
import com.dornerio.tbapp.models.testbookSelect.suggestedCourses.LabelData
import com.dornerio.tbapp.resource_module.R
import java.util.Date

data class Program(
    val _id: String,
    val courseLogo: String,
    val titles: String,
    val classProperties: ClassProperties,
    val classInfo: ClassInfo,
    val isDemoModuleAvail: Boolean = false,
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
    var videosCount: Int?,
    var testCount: Int?,
    var labelData: LabelData?,
    var position: Int?,
    var isPremium: Boolean = false,
    var isForCompleteCourseTrue: Boolean = false,
    var screen: String? = "Select Courses",
    var isSkillCourse: Boolean = false,
    var features : ArrayList<String>? = arrayListOf()
) {

    /**
     * Two programs match only when the id, logo, titles, classProperties, demo flag, search
     * fields, quantity, numPurchased, oldCost and cost all match. Fields such as availTill,
     * isFree, the counts, labelData, position and features are ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Program) {
            return false
        }

        return (_id == other._id
                && courseLogo == other.courseLogo
                && titles == other.titles
                && classProperties == other.classProperties
                && isDemoModuleAvail == other.isDemoModuleAvail
                && searchId == other.searchId
                && searchPage == other.searchPage
                && quantity == other.quantity
                && numPurchased == other.numPurchased
                && oldCost == other.oldCost
                && cost == other.cost)
    }

    /**
     * Hashes only the first seven compared fields with the usual 31 multiplier. Equal programs
     * therefore always hash alike, while programs that differ only in quantity or price can share
     * a hash.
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

    fun setCustomProperties(context: Context, curTime: String) {
        val date: Date =
            AppUtils.parseServerTime(classProperties.classType?.lastEnrollmentDate)
        val currentDateTime: Date =
            AppUtils.parseServerTime(curTime)
        // Rounded-up day count from the last enrollment date to curTime. For example, a count of 3
        // replaces {days} in the pass_days_left text.
        val daysBetween: Int = DateUtils2.daysBetweenRoundedUp(date, currentDateTime)
        if (classProperties.classType != null) {
            classProperties.classType!!.daysLeft =
                context.getString(R.string.pass_days_left).replace(
                    "{days}",
                    daysBetween.toString()
                )

        }
        // Stores the time used for the count, so classType keeps its reference point next to
        // daysLeft. This step is skipped when classType is null.
        classProperties.classType?.curTime = curTime
    }
}
