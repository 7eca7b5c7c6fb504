/*
 * Stateless conversions between course, schedule and dashboard models, plus date formatting for
 * server timestamps. Schedule module entities become either an Entity or a DashboardBlockModule, a
 * DashboardBlockModule becomes a minimal Entity, and pass metadata becomes a selected ValneTro.
 * The public date formatters cut the date part off a timestamp and pass it to private helpers that
 * slice it by fixed character positions, so every caller shares the same layout assumption.
 */
package app.helper

import com.dornerio.tbapp.models.course.ValneTro
import com.dornerio.tbapp.models.course.ValneTroMetadata
import com.dornerio.tbapp.models.course.ValneTroOffersMetadata
import com.dornerio.tbapp.models.selvoLia.DashboardBlockModule
import com.dornerio.tbapp.models.selvoLia.Entity
import com.dornerio.tbapp.models.testbookSelect.dailySchedule.DailyScheduleClass
import java.util.Date

class ModelMapper {
    companion object {

        fun toScheduleEntity(moduleEntity: DailyScheduleClass.ModuleEntity): Entity {
            // _id wins unless it is null or blank; otherwise id is taken as is, even if it is
            // blank too.
            val id = if (!moduleEntity._id.isNullOrBlank()) moduleEntity._id else moduleEntity.id
            // Nullable flags become false, and chat room and category become empty strings; the
            // module list prefers entityMods, falls back to modules, and is null only when both
            // are.
            return Entity(
                id,
                moduleEntity.stage,
                moduleEntity.qCount,
                moduleEntity.qsAdded,
                moduleEntity.duration,
                moduleEntity.maxM,
                moduleEntity.courses,
                moduleEntity.entityName,
                moduleEntity.hostingMedium,
                moduleEntity.url,
                moduleEntity.m3u8,
                moduleEntity.hasChatReplay ?: false,
                false,
                moduleEntity.chatRoomId ?: "",
                if (moduleEntity.entityMods != null) moduleEntity.entityMods else if (moduleEntity.modules != null) moduleEntity.modules else null,
                null,
                moduleEntity.isLive,
                chatRoomId = moduleEntity.chatRoomId ?: "",
                isPrelaunch = moduleEntity.isPrelaunch ?: false,
                category = moduleEntity.category ?: "",
                rscInfo = moduleEntity.rscInfo,
                isExternal = moduleEntity.isExternal,
                isLiveCurrently = moduleEntity.isLiveCurrently,
                isBrokenCurrently = moduleEntity.isStreamBroken,
                sectionId = moduleEntity.sectionId,
                isMajor = moduleEntity.isMajor,
                totalMarks = moduleEntity.totalMarks,
                extraDays = moduleEntity.extraDays,
                deadline = moduleEntity.deadline
            )
        }

        /**
         * Only the id and moduleName come from the block; every other positional field is an empty
         * string, zero, false or null.
         */
        fun toBlockEntity(moduleEntity: DashboardBlockModule): Entity {
            val id = if (moduleEntity.id.isNullOrBlank()) moduleEntity.id else moduleEntity.id
           return Entity(
               id,
               "",
               0,
               0,
               0L,
               0L,
               null,
               moduleEntity.moduleName,
               "",
               "",
               "",
               false,
               false,
               "",
               null,
               null,
               false
            )
        }

        /**
         * Builds a selected global pass stamped with the current time; missing offers metadata and
         * expiry become an empty object and an empty string.
         */
        fun toValneTro(valneTroMetadata: ValneTroMetadata): ValneTro {
            val pass = ValneTro()
            pass.passId = valneTroMetadata.courseIdOFSinglePass
            pass.title = valneTroMetadata.passTitle
            pass.type = "globalPass"
            pass.newPricePerMonth = valneTroMetadata.newMinPricePerMonth
            pass.newFullPrice = valneTroMetadata.newFullPriceOfSinglePass
            pass.oldFullPrice = valneTroMetadata.oldFullPriceOfSinglePass
            // Days of validity implied by the prices, with a month counted as 30 days: a full
            // price of 3000 and a monthly price of 500 give 3000 * 30 / 500 = 180.
            pass.durationInDays = (valneTroMetadata.newFullPriceOfSinglePass * 30) / valneTroMetadata.newMinPricePerMonth
            pass.oldPricePerMonth = valneTroMetadata.oldMinPricePerMonth
            pass.isSelected = true
            pass.isCouponApplied = valneTroMetadata.isCouponApplied
            pass.currentTime = Date()
            pass.couponCode = valneTroMetadata.couponCode
            pass.valneTroOffersMetadata = valneTroMetadata.valneTroOffersMetadata ?: ValneTroOffersMetadata()
            pass.expiry = valneTroMetadata.expiry ?: ""
            pass.validity = valneTroMetadata.validity
            return pass
        }
        /**
         * Expects year, month and day at positions 0-3, 5-6 and 8-9, so YYYY-MM-DD becomes
         * DD-MM-YYYY; a string shorter than ten characters makes subSequence throw.
         */
        private fun toDashedDate(s: String): String {
            val dd = s.subSequence(8, 10).toString()
            val mm = s.subSequence(5, 7).toString()
            val yy = s.subSequence(0, 4).toString()
            return dd + "-" + mm + "-" + yy
        }

        /**
         * Uses the same slicing as toDashedDate but writes the month as a short name, so month 03
         * gives Mar DD , YYYY.
         */
        private fun toDisplayDate(s: String): String {
            val dd = s.subSequence(8, 10).toString()
            val mm = s.subSequence(5, 7).toString()
            val yy = s.subSequence(0, 4).toString()
            return monthName(mm) + " " + dd + " , " + yy
        }

        /**
         * Any text other than a two-digit month from 01 to 12 yields the literal -1 in place of a
         * name.
         */
        private fun monthName(month: String) =
            when (month) {
                "01" -> "Jan"
                "02" -> "Feb"
                "03" -> "Mar"
                "04" -> "Apr"
                "05" -> "May"
                "06" -> "Jun"
                "07" -> "Jul"
                "08" -> "Aug"
                "09" -> "Sep"
                "10" -> "Oct"
                "11" -> "Nov"
                "12" -> "Dec"
                else -> "-1"
            }
        /**
         * Keeps only the part before the first T, so both a full timestamp and a bare date are
         * accepted.
         */
        fun formatDisplayDate(serverTime: String): String {
            val d = serverTime.split("T")
            return toDisplayDate(d[0])
        }

        fun formatDashedDate(serverTime: String): String {
            val d = serverTime.split("T")
            return toDashedDate(d[0])
        }

        /**
         * Unlike toScheduleEntity, this copies _id without falling back to id; moduleName takes
         * entityName, then name, then an empty string.
         */
        fun toDashboardBlockModule(moduleEntity: DailyScheduleClass.ModuleEntity): DashboardBlockModule {
            return DashboardBlockModule(
                curTime = moduleEntity.curTime,
                id = moduleEntity._id,
                availableFrom = moduleEntity.availableFrom,
                name = moduleEntity.name,
                moduleName = moduleEntity.entityName ?: (moduleEntity.name ?: ""),
                startTime = moduleEntity.startTime,
                type = moduleEntity.type,
                isDemoClass = moduleEntity.isDemoClass,
                resourceUrls = moduleEntity.resourceUrls,
                availableForDownload = moduleEntity.availableForDownload,
                oldStartTime = moduleEntity.oldStartTime,
                endTime = moduleEntity.endTime
            )
        }

    }
}
