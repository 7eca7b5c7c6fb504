/*
 * Tells DiffUtil whether two entries of a mixed dashboard list are the same row and whether that
 * row's shown content changed. It does this by checking that both items have the same runtime type
 * and then comparing fields chosen for that type. A pair of different types, or of a type with no
 * branch, yields false in both methods, so DiffUtil treats it as a removal plus an insertion.
 * areItemsTheSame has no LessonItemViewType branch, so a lesson pair always falls to false there.
 */
package com.dornerio.tbapp.android.selvoLia.dashboard

import androidx.recyclerview.widget.DiffUtil

import com.dornerio.tbapp.models.selvoLia.PurchasedTodayRenleRel
import com.dornerio.tbapp.models.selvoLia.announcements.AnnouncementsList
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.LessonItemViewType
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.SectionItemViewType
import com.dornerio.tbapp.models.selvoLia.skillCourses.SkillCoursesBanner
import com.dornerio.tbapp.models.selvoLia.skillCourses.SkillCoursesProgressItem
import com.dornerio.tbapp.models.viewType.ModuleItemViewType
import com.dornerio.tbapp.models.viewType.SubtitleItemViewType
import com.dornerio.tbapp.models.viewType.TitleItem

class SelvoLiaDashboardDiffCallback : DiffUtil.ItemCallback<Any>() {

    val callback = AnnouncementsDiffCallback()

    /**
     * DiffUtil calls this only for pairs that areItemsTheSame accepted. It returns true when the
     * fields the row displays are equal, and then DiffUtil skips the rebind.
     */
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return if (oldItem is LessonItemViewType && newItem is LessonItemViewType) {
            // lessonResponse is compared with its own equals, so any field difference there counts
            // as a change.
            oldItem.isSeen == newItem.isSeen && oldItem.tag == newItem.tag && oldItem.lessonResponse == newItem.lessonResponse
        } else if (oldItem is ModuleItemViewType && newItem is ModuleItemViewType) {
            // a new item in download state 2 is always treated as changed
            if (newItem.downloadState == 2) {
                false
            } else {
                // For example, old state 1 and new state 1 with equal cta gives true, so the row
                // is not rebound. A change in either value gives false.
                oldItem.downloadState == newItem.downloadState && oldItem.cta == newItem.cta
            }

        } else if (oldItem is TitleItem && newItem is TitleItem){
            oldItem.title == newItem.title
        } else if (oldItem is SubtitleItemViewType && newItem is SubtitleItemViewType){
            oldItem.title == newItem.title && oldItem.linkText == newItem.linkText
        } else if (oldItem is SectionItemViewType && newItem is SectionItemViewType){
            // A section with the same id still counts as changed when its attemptedItems value
            // moves.
            oldItem.sectionId == newItem.sectionId && oldItem.attemptedItems == newItem.attemptedItems
        } else if (oldItem is AnnouncementsList && newItem is AnnouncementsList) {
            // List equality compares the elements in order using their equals.
            oldItem.announcements == newItem.announcements
        } else if (oldItem is PurchasedTodayRenleRel && newItem is PurchasedTodayRenleRel) {
            oldItem.moduleList == newItem.moduleList
        } else if (oldItem is SkillCoursesProgressItem && newItem is SkillCoursesProgressItem) {
            oldItem.currentProgress == newItem.currentProgress && oldItem.progressRequired == newItem.progressRequired
        } else if (oldItem is SkillCoursesBanner && newItem is SkillCoursesBanner) {
            oldItem.bannerUrl == newItem.bannerUrl
        } else {
            false
        }
    }

    /**
     * Decides row identity, which lets DiffUtil tell moves and updates apart from insertions and
     * removals.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when {
            (oldItem is TitleItem && newItem is TitleItem) -> {
                // Title rows are keyed by their text, so a renamed title is a removal plus an
                // insertion rather than an update.
                oldItem.title == newItem.title
            }
            (oldItem is SubtitleItemViewType && newItem is SubtitleItemViewType) -> {
                oldItem.title == newItem.title
            }
            (oldItem is ModuleItemViewType && newItem is ModuleItemViewType) -> {
                // Modules are keyed by moduleId through a nullable bundle. When both bundles are
                // null, null == null gives true, so two modules without a bundle match each other.
                oldItem.selvoLiaModuleBundle?.moduleId == newItem.selvoLiaModuleBundle?.moduleId
            }
            (oldItem is SectionItemViewType && newItem is SectionItemViewType) -> {
                oldItem.sectionId == newItem.sectionId
            }
            (oldItem is AnnouncementsList && newItem is AnnouncementsList) -> {
                // Identity here uses the same test as content, so any change to the list replaces
                // the row.
                oldItem.announcements == newItem.announcements
            }
            (oldItem is PurchasedTodayRenleRel && newItem is PurchasedTodayRenleRel) -> {
                oldItem.moduleList == newItem.moduleList
            }
            (oldItem is SkillCoursesProgressItem && newItem is SkillCoursesProgressItem) -> {
                // Progress rows are keyed by their numbers, so for example going from 3/10 to 4/10
                // replaces the row instead of updating it.
                oldItem.currentProgress == newItem.currentProgress && oldItem.progressRequired == newItem.progressRequired
            }
            (oldItem is SkillCoursesBanner && newItem is SkillCoursesBanner) -> {
                oldItem.bannerUrl == newItem.bannerUrl
            }
            else -> false
        }
    }
}
