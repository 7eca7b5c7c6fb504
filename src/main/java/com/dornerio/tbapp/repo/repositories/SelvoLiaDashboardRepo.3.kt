package com.dornerio.tbapp.repo.repositories

import android.content.res.Resources
import com.dornerio.tbapp.models.payment.instalment.InstalmentDetails
import com.dornerio.tbapp.models.selvoLia.announcements.AnnouncementsList
import com.dornerio.tbapp.models.selvoLia.subjectFilter.SubjectFilterItemViewType
import com.dornerio.tbapp.network.BaseRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import services.PurchasedCourseService
import services.TbSelectService
import app.evmevio.SuperPurchasedDashboardRepo

@Suppress("NestedBlockDepth")
class  SelvoLiaDashboardRepo(private val resources: Resources,
                        val isSkillCourse: Boolean,
                        private val isDalteVia: Boolean) : BaseRepository() {
    var announcementsList: AnnouncementsList? = null
    var curTime: String? = null
    var doesExpiredLicenseExist = false
    internal val service: PurchasedCourseService = retrofit.b(PurchasedCourseService::class.java)
    private val videoDownloadRepo = VideoDownloadRepo()
    private val referralRepo = ReferralRepo()
    internal val selvoLiaScheduleRepo = SelvoLiaScheduleRepo()
    private val classProgressRepo = ClassProgressRepo()
    internal val tbSelectService: TbSelectService = retrofit.b(TbSelectService::class.java)
    private var sectionId = ""
    var sectionName = ""
    var postNote = ""
    var availFrom = ""
    var allItems = ArrayList<Any>()
    val superPurchasedDashboardRepo = SuperPurchasedDashboardRepo(resources)
    private val rescheduledModuleList: List<String> = ArrayList()

    /**
     * Runs the fetch on ioDispatcher and then passes its result to onGetSkillCourseStatus.
     */
    suspend fun getSkillCourseStatus(classId: String, packageId: String): Boolean = withContext(ioDispatcher) {
            async(block = SkillCourseStatusFetcher(this@SelvoLiaDashboardRepo, classId, packageId)).await()
                .let { onGetSkillCourseStatus(it) }
        }

        // All sections are requested concurrently, then awaited in order
        suspend fun getSkillCoursesDashboard(courseId: String, filterId: String): List<Any> = withContext(ioDispatcher) {
            val announcements = async(block = AnnouncementsFetcher(this@SelvoLiaDashboardRepo, courseId))
            val scheduleItemViewType = async(block = ScheduleItemViewTypeFetcher(this@SelvoLiaDashboardRepo, courseId, filterId))
            val schedule = async(block = ScheduleFetcher(this@SelvoLiaDashboardRepo, courseId))
            val classProgress = async(block = ClassProgressFetcher(this@SelvoLiaDashboardRepo, courseId))
            val instalment = async(block = InstalmentFetcher(this@SelvoLiaDashboardRepo, courseId))
            // Results are awaited in argument order. If any fetch throws, the exception surfaces
            // here and withContext cancels the sibling requests that are still running.
            onGetSkillCoursesDashboardResponse(
                announcements.await(),
                scheduleItemViewType.await(),
                schedule.await(),
                classProgress.await(),
                instalment.await(),
                courseId
            )
        }

        /**
         * Delegates to the schedule repo, which holds the filter state.
         */
        fun getUpdatedFilters(subjectId: String): ArrayList<SubjectFilterItemViewType> = selvoLiaScheduleRepo.getUpdatedFilters(subjectId)

        /**
         * Builds a new list rather than editing allItems in place, so a list returned by an
         * earlier call is not altered.
         */
        fun removeAnnouncement(id: String): ArrayList<Any> {
            val updatedAllItems = arrayListOf<Any>()
            allItems.indices.forEach {
                if (allItems[it] is AnnouncementsList) {
                    // Each source index adds exactly one element, so index "it" always equals the
                    // list's current size and this call appends in order.
                    updatedAllItems.add(it, removeAnnouncementFromData(updatedAllItems, id, allItems[it] as AnnouncementsList))
                } else {
                    updatedAllItems.add(it,allItems[it])
                }
            }
            // Swap in the new list only after it is fully built.
            allItems = updatedAllItems
            return updatedAllItems;
        }

        /**
         * Like removeAnnouncement, this replaces allItems with a new list instead of mutating the
         * old one.
         */
        fun removeEmiElement(id: String): ArrayList<Any> {
            val updatedAllItems = arrayListOf<Any>()
            allItems.indices.forEach {
                // Every InstalmentDetails entry is dropped, whatever its contents; all other items
                // keep their relative order.
                if (allItems[it] !is InstalmentDetails) {
                    updatedAllItems.add(allItems[it])
                }
            }
            allItems = updatedAllItems
            return updatedAllItems;
        }

        fun updateModuleDownloadState(moduleList: ArrayList<Any>): vn0.k<ArrayList<Any>> {
            return vn0.k.g { emitter ->
                emitUpdatedModuleDownloadState(moduleList, this, emitter)
            }
        }
    private fun getDailyScheduleResponseProjection() = ""

    companion object
}
