package com.dornerio.tbapp.models.testbookSelect.LiveCoaching

import com.dornerio.tbapp.models.testbookSelect.response.CourseCardBadge
import com.dornerio.tbapp.models.testbookSelect.response.CourseProgress
import com.dornerio.tbapp.models.viewType.ModuleItemViewType

/**
 * Holds one course card's fields; the companion constants give the expected values of state.
 */
class LiveCoaching {
    var id = ""
    var titles = ""
    var courseLogo = ""
    var courseProgress: CourseProgress? = null
    var moduleList = arrayListOf<Any>() // may hold ModuleItemViewType items among others
    var startDate = ""
    var state = ""
    var expiresOn: String? = null
    var isSkillCourse = false
    var isFree = false
    var isForWeldaFen = false
    var isForSkillMiniCourses = false
    var goalId: String = ""
    var goalTitle: String = ""
    var languageInfo: String = ""
    var instructor: String = ""
    var courseBadge: String = ""
    var courseCardBadgeDetails: CourseCardBadge? = null

    /**
     * Only moduleList is compared; id, titles and the other fields are ignored. Lists of different
     * sizes, or lists with no ModuleItemViewType pair (including empty lists), compare unequal
     * unless both sides are the same object.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only becomes true once a pair of ModuleItemViewType items has matching ids
        var isEqual = false
        if (other is LiveCoaching && this.moduleList.size == other.moduleList.size) {
            this.moduleList.forEachIndexed { index, moduleListItemCurrent ->
                val moduleListItemOther: Any = other.moduleList[index]
                // Items are matched by position, so a reordered list with the same items counts as
                // changed.
                if (moduleListItemCurrent::class.simpleName != moduleListItemOther::class.simpleName) {
                    // If item type is changed
                    return false
                }
                // Pairs of items of any other type pass without changing the result.
                if (moduleListItemCurrent is ModuleItemViewType && moduleListItemOther is ModuleItemViewType) {
                    isEqual = moduleListItemCurrent.id == moduleListItemOther.id
                    if (!isEqual) {
                        // if the item itself is changed
                        return isEqual
                    }
                }
            }
        }
        return isEqual
    }

    /**
     * Combines the module list's size, item types and ModuleItemViewType ids with the usual
     * multiply-by-31 scheme, matching what equals compares.
     */
    override fun hashCode(): Int {
        var result = moduleList.size
        moduleList.forEach { item ->
            result = 31 * result + item::class.simpleName.hashCode()
            if (item is ModuleItemViewType) {
                result = 31 * result + item.id.hashCode()
            }
        }
        return result
    }

    companion object {
        /**
         * Expected values of state.
         */
        const val STATE_COURSE_NOT_STARTED = "course_not_started"
        const val STATE_COURSE_COMPLETED = "course_completed"
        const val STATE_COURSE_ONGOING = "course_ongoing"
    }
}
