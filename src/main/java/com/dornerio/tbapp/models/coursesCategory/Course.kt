/*
 * Course models one course listing as a data class, holding identity, pricing, purchase and
 * content counts next to mutable search and screen context fields. Its hand-written equals and
 * hashCode compare only a chosen subset of fields, so the mutable context mostly does not affect
 * equality. setCustomProperties parses server time strings and writes the days-left text and
 * current time onto the nested classProperties.classType object. The nested ItemsItem and
 * ModulesItem classes hold item and module data, and their equality covers every field.
 */
package com.dornerio.tbapp.models.coursesCategory

import android.content.Context
import com.dornerio.tbapp.libs.DateUtils2
import com.dornerio.tbapp.libs.AppUtils.parseServerTime
import com.dornerio.tbapp.models.selvoLia.DashboardBlockModule
import com.dornerio.tbapp.models.testbookSelect.suggestedCourses.ClassInfo
import com.dornerio.tbapp.models.testbookSelect.suggestedCourses.LabelData
import com.dornerio.tbapp.resource_module.R

/**
 * Because equals and hashCode are written in the class body, they replace the data-class versions,
 * while copy, toString and componentN still use every constructor parameter. The nullable count
 * fields and labelData/position have no defaults, so every caller must pass them, even if only as
 * null.
 */
data class Course(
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
    var moduleList: ArrayList<Any> = ArrayList(),
    val isFree: Boolean = false,
    var enrolled: Boolean = false,
    val items: List<ItemsItem?>?=null,
    val purchaseInfo: ArrayList<PurchaseInfoData>,
    var searchId: String? = "",
    var searchPage: String? = "",
    var index: Int? = 0,
    var liveClassCount: Int?,
    var questionsCount: Int?,
    var notesCount: Int?,
    var practiceModulesCount: Int?,
    var videosCount: Int?,
    var testCount: Int?,
    var type: String? = "",
    var searchTerm: String = "",

    var labelData: LabelData?,
    var position: Int?,

    var isPremium: Boolean = false,

    var isForCompleteCourseTrue: Boolean = false,

    var screen:String = "Select Courses",

    var isSkillCourse : Boolean =false,

    var colorCode : String?= null,

    var features : ArrayList<String>? = arrayListOf()
) {

    /**
     * A Course equals another when it is the same instance or a Course that matches on the eleven
     * fields checked below. Fields such as enrolled, moduleList, classInfo, purchaseInfo and the
     * content counts are ignored, so two instances that differ only in enrolled compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is Course) return false

        if (this._id != other?._id) return false
        if (this.courseLogo != other.courseLogo) return false
        if (this.titles != other.titles) return false
        if (this.classProperties != other.classProperties) return false
        if (this.isDemoModuleAvail != other.isDemoModuleAvail) return false
        if (this.searchId != other.searchId) return false
        if (this.searchPage != other.searchPage) return false
        // quantity, numPurchased, oldCost and cost take part in equality but not in hashCode. This
        // still keeps the contract, because the hash reads a subset of these fields, so equal
        // objects always hash the same.
        if (this.quantity != other.quantity) return false
        if (this.numPurchased != other.numPurchased) return false
        if (this.oldCost != other.oldCost) return false
        if (this.cost != other.cost) return false


        return true
    }

    /**
     * The hash folds seven fields as result = 31 * result + next, starting from _id's hash. A null
     * searchId or searchPage adds 0 for that step. Since these fields are vars, changing them
     * after the object is stored in a hash-based set or map changes its bucket.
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

    // Fills the class type's days-left text (until the last enrollment date) and its current time.
    fun setCustomProperties(context: Context, curTime: String) {
        // lastEnrollmentDate is passed first and curTime second. Both go through parseServerTime
        // before the day difference is taken, so both strings must be in the format that parser
        // accepts.
        val daysLeft =
                DateUtils2.daysBetweenRoundedUp(parseServerTime(classProperties.classType.lastEnrollmentDate),parseServerTime(curTime))
        // The localized resource is expected to contain the literal token {days}. For example,
        // with daysLeft = 3, that token becomes "3". If the resource lacks the token, the text is
        // stored unchanged.
        classProperties.classType.daysLeft = (context.getString(R.string.pass_days_left)).replace("{days}", daysLeft.toString())
        // This call mutates the classType object shared through classProperties, so anyone else
        // holding the same ClassProperties sees the new daysLeft and curTime. It must run before
        // either value is read for display.
        classProperties.classType.curTime = curTime
    }


    /**
     * ItemsItem describes one item of the course, and every field is nullable with a null default
     * so partial data can be built. modules holds DashboardBlockModule entries, which may
     * themselves be null.
     */
    data class ItemsItem(
        val jsonMemberDefault: Boolean? = null,
        val subject: String? = null,
        val name: String? = null,
        val description: String? = null,
        val id: String? = null,
        val type: String? = null,
        val isDemo: Boolean? = null,
        val modules: List<DashboardBlockModule?>? = null,
        val order: Int? = null,
        val postNote: String? = null
    ) {

        /**
         * Each of the ten fields is compared with ==, so two nulls count as equal. The modules
         * lists are compared element by element through List equality.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is ItemsItem) return false

            if (this.jsonMemberDefault != other.jsonMemberDefault) return false
            if (this.subject != other.subject) return false
            if (this.name != other.name) return false
            if (this.description != other.description) return false
            if (this.id != other.id) return false
            if (this.type != other.type) return false
            if (this.isDemo != other.isDemo) return false
            if (this.modules != other.modules) return false
            if (this.order != other.order) return false
            if (this.postNote != other.postNote) return false

            return true
        }

        /**
         * The hash uses the same ten fields as equals in the same order, with 0 for each null.
         * This keeps equal items hashing alike.
         */
        override fun hashCode(): Int {
            var result = jsonMemberDefault?.hashCode() ?: 0
            result = 31 * result + (subject?.hashCode() ?: 0)
            result = 31 * result + (name?.hashCode() ?: 0)
            result = 31 * result + (description?.hashCode() ?: 0)
            result = 31 * result + (id?.hashCode() ?: 0)
            result = 31 * result + (type?.hashCode() ?: 0)
            result = 31 * result + (isDemo?.hashCode() ?: 0)
            result = 31 * result + (modules?.hashCode() ?: 0)
            result = 31 * result + (order?.hashCode() ?: 0)
            result = 31 * result + (postNote?.hashCode() ?: 0)
            return result
        }

    }

    /**
     * ModulesItem keeps all its times (start, end, available-from, complete-by) as raw strings.
     * Nothing in this class parses or orders them.
     */
    data class ModulesItem(
        val originalAvailableFrom: String? = null,
        val availableForDownload: Boolean? = null,
        val subjects: List<String?>? = null,
        val isDemoClass: Boolean? = null,
        val originalStartTime: String? = null,
        val type: String? = null,
        val completeBy: String? = null,
        val availableFrom: String? = null,
        val oldStartTime: String? = null,
        val egId: String? = null,
        val name: String? = null,
        val customChat: Boolean? = null,
        val startTime: String? = null,
        val demoOrder: Int? = null,
        val id: String? = null,
        val endTime: String? = null,
        val hasChatReplay: Boolean? = null,
        val order: Int? = null,
        val embedDisqus: Boolean? = null,
        val gcPath: String? = null,
        val resources: List<String?>? = null
    ) {
        /**
         * This is full-field equality over all 21 properties. The subjects and resources lists
         * compare by content, including any null elements.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ModulesItem) return false

            if (originalAvailableFrom != other.originalAvailableFrom) return false
            if (availableForDownload != other.availableForDownload) return false
            if (subjects != other.subjects) return false
            if (isDemoClass != other.isDemoClass) return false
            if (originalStartTime != other.originalStartTime) return false
            if (type != other.type) return false
            if (completeBy != other.completeBy) return false
            if (availableFrom != other.availableFrom) return false
            if (oldStartTime != other.oldStartTime) return false
            if (egId != other.egId) return false
            if (name != other.name) return false
            if (customChat != other.customChat) return false
            if (startTime != other.startTime) return false
            if (demoOrder != other.demoOrder) return false
            if (id != other.id) return false
            if (endTime != other.endTime) return false
            if (hasChatReplay != other.hasChatReplay) return false
            if (order != other.order) return false
            if (embedDisqus != other.embedDisqus) return false
            if (gcPath != other.gcPath) return false
            if (resources != other.resources) return false

            return true
        }

        /**
         * The hash is folded with the 31 multiplier over the same 21 fields as equals, and each
         * null contributes 0.
         */
        override fun hashCode(): Int {
            var result = originalAvailableFrom?.hashCode() ?: 0
            result = 31 * result + (availableForDownload?.hashCode() ?: 0)
            result = 31 * result + (subjects?.hashCode() ?: 0)
            result = 31 * result + (isDemoClass?.hashCode() ?: 0)
            result = 31 * result + (originalStartTime?.hashCode() ?: 0)
            result = 31 * result + (type?.hashCode() ?: 0)
            result = 31 * result + (completeBy?.hashCode() ?: 0)
            result = 31 * result + (availableFrom?.hashCode() ?: 0)
            result = 31 * result + (oldStartTime?.hashCode() ?: 0)
            result = 31 * result + (egId?.hashCode() ?: 0)
            result = 31 * result + (name?.hashCode() ?: 0)
            result = 31 * result + (customChat?.hashCode() ?: 0)
            result = 31 * result + (startTime?.hashCode() ?: 0)
            result = 31 * result + (demoOrder?.hashCode() ?: 0)
            result = 31 * result + (id?.hashCode() ?: 0)
            result = 31 * result + (endTime?.hashCode() ?: 0)
            result = 31 * result + (hasChatReplay?.hashCode() ?: 0)
            result = 31 * result + (order?.hashCode() ?: 0)
            result = 31 * result + (embedDisqus?.hashCode() ?: 0)
            result = 31 * result + (gcPath?.hashCode() ?: 0)
            result = 31 * result + (resources?.hashCode() ?: 0)
            return result
        }

    }

    /**
     * A const val is inlined at compile time wherever Course.TYPE_SEARCH is referenced.
     */
    companion object {
        const val TYPE_SEARCH = "search"
    }
}
