package app.helper

import app.course.progress.ProgressTags
import app.prefs.AppPrefs
import com.dornerio.tbapp.analytics.AppRemoteConfig
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.models.course.lesson.LessonStatusStartTime
import com.dornerio.tbapp.models.stateHandling.course.response.Entity
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat

class LiveLessonUtil {

    companion object LessonUiHelper {

        /**
         * The status of a lesson module at the current time: a live module gets its live window
         * (before, during or after it), any other module whether its availability has started.
         */
        fun getLessonStatusStartTime(isLive: Boolean?, startTime: String?, availableFrom: String?, endTime: String?, curTime: String?): LessonStatusStartTime =
            if (isLive == true) buildLiveStatus(startTime, availableFrom, endTime, curTime)
            else buildNonLiveStatus(availableFrom, curTime)

        /**
         * @hide
         * Helper method for building Live Status
         */
        private fun buildLiveStatus(startTime: String?, lessonStart: String?, endTime: String?, curTime: String?): LessonStatusStartTime {
            var liveStatusStartTime: LessonStatusStartTime
            // If any of start, end or current time is missing, the status is a placeholder with
            // single spaces. lessonStart is not used on this path.
            if (startTime !=null && endTime !=null && curTime !=null){
                val startDate = AppUtils.parseServerTime(startTime)
                val endDate = AppUtils.parseServerTime(endTime)
                val currentDate = AppUtils.parseServerTime(curTime)
                // Both comparisons are strict, so a current time exactly equal to the start or end
                // time reaches the final branch.
                if (currentDate.after(startDate) && currentDate.before(endDate)) {
                    liveStatusStartTime = LessonStatusStartTime("IS_LIVE", startTime, endTime)
                } else if (currentDate.before(startDate)) {
                    liveStatusStartTime = LessonStatusStartTime("WILL_BE_LIVE", startTime, endTime)
                } else if(currentDate.after(endDate)) {
                    liveStatusStartTime = LessonStatusStartTime("WAS_LIVE", startTime, endTime)
                }else {
                    liveStatusStartTime = LessonStatusStartTime("WAS_LIVE", startTime, endTime)
                }
            } else {
                liveStatusStartTime = LessonStatusStartTime(" ", " ", " ")
            }
            return liveStatusStartTime
        }

        /**
         * @hide
         * Helper method for building non Live status
         */
        private fun buildNonLiveStatus(lessonStart: String?, currTime: String?): LessonStatusStartTime {
            var liveStatusStartTime: LessonStatusStartTime
            // Missing lesson start or current time gives the same single-space placeholder as the
            // live path.
            if (lessonStart != null && currTime != null) {
                val lessonAvailableNow = ProgressTags.isWindowOpenForClass(currTime, lessonStart)
                if (lessonAvailableNow) {
                    // An available lesson carries empty times. An unavailable one keeps
                    // lessonStart so it can be shown.
                    liveStatusStartTime = LessonStatusStartTime("NON_LIVE_LESSON", "", "")
                } else {
                    liveStatusStartTime = LessonStatusStartTime("NON_LIVE_NOT_AVAILABLE_LESSON", lessonStart, "")

                }
            } else {
                liveStatusStartTime = LessonStatusStartTime(" ", " ", " ")
            }
            return liveStatusStartTime
        }
        /**
         * This will format the accuracy value to upto one decimal place
         */
        fun formatPercent(accuracy: String): String {
            // The value is truncated, not rounded. "0.8567" becomes 85.67 and then "85.6"; "0.5"
            // becomes "50.0". Non-numeric input throws NumberFormatException.
            val accuracyValue = accuracy.toDouble()
            var accuracyNew = if (accuracyValue.isFinite()) accuracyValue.toBigDecimal().multiply(BigDecimal(100)).toPlainString() else (accuracyValue * 100).toString()
            if (accuracyNew.contains(".")) {
                var accuracySplit = accuracyNew.split(".")
                accuracyNew = accuracySplit[0] + "." + accuracySplit[1].subSequence(0, 1)
            }
            return accuracyNew
        }


        /**
         * Helper method for getting live status
         */
        fun getLiveStatus(isSemiLive: Boolean?, startTime: String?, lessonStart: String?, endTime: String?, curTime: String?): LessonStatusStartTime {
            // A null isSemiLive is treated the same as false.
            return if (isSemiLive != null && isSemiLive) {
                buildLiveStatus(startTime, lessonStart, endTime, curTime)
            } else {
                buildNonLiveStatus(lessonStart, curTime)
            }
        }

        /**
         * Helper method for getting live status text
         */
        fun getStreamStatusText(entity: Entity, startTime: String, endTime: String, curTime: String, type: String, islive: Boolean?): String {

            val status = entity.streamStatus
            // A broadcasting or broken stream on a non-Video asset shows "Live Now" whatever the
            // times are.
            if (status != null && status.isNotEmpty()) {
                if ((status == "broadcasting" || status == "broken") && type != "Video") {
                    return "Live Now"
                }
            }
            val currentDate = AppUtils.parseServerTime(curTime)
            val startDate = AppUtils.parseServerTime(startTime)
            val endDate = AppUtils.parseServerTime(endTime)
            // Both comparisons are strict. Outside the window, and for Video assets, the text is
            // always empty.
            val checkStartTime = currentDate.after(startDate) && currentDate.before(endDate)
            return if (checkStartTime) {
                // 1. Check if asset type is !video and ongoing live
                if (type != "Video") {
                    // 2. Check if Entity is not yet hydrated else update
                    if (status == null || status.isEmpty() || "created" == status) {
                        "Starting Soon"
                    } else {
                        ""
                    }
                } else {
                    ""
                }
            } else {
                ""
            }
        }

        /**
         * This method formats the view count as is below 10k and with K, M, G, T, P, E suffixes above
         * @param viewCount : views as Double
         */
        fun formatCount(viewCount: Double): String {
            // The value is rounded down to one decimal place. 9999.9 stays "9999.9", 12345 becomes
            // "12.3K", and 1500000 becomes "1.5M".
            val df = DecimalFormat("###.#")
            df.roundingMode = RoundingMode.DOWN
            if (viewCount < 10000) {
                return df.format(viewCount)
            }
            // exp is the power of 1000 below the value; exp - 1 picks the suffix, so exp 1 gives K
            // and exp 2 gives M.
            val exp = (Math.log(viewCount) / Math.log(1000.0)).toInt()
            return df.format((viewCount / Math.pow(1000.0, exp.toDouble()))) + "KMGTPE"[exp - 1]

        }

        /**
         * Helper method for the course nav in lesson feature flag
         */
        fun isFeatureFlagOn(): Boolean {
            return AppRemoteConfig.getInstance().shouldShowCourseNavInLesson()
        }

        /**
         * To add lessonId of the lessons which is opened, for notify screen
         */
        fun addLessonId(lessonId: String) {
           val openedLessons = AppPrefs.getOpenedLessons()
            // The id is added only if absent, so the list holds no duplicates and prefs are
            // written only when it changes.
            if (!(openedLessons.contains(lessonId))){
                openedLessons.add(lessonId)
                AppPrefs.saveOpenedLessons(openedLessons)
            }
        }

        /**
         * @hide
         * To check if the lessonId is already available in SharedPrefs, for notify screen
         */
        fun isLessonSaved(lessonId: String) : Boolean {
           val openedLessons = AppPrefs.getOpenedLessons()
            // A null list from prefs counts as not saved.
            return openedLessons?.contains(lessonId) ?: false
        }

        /**
         * To check if User opened the App from Notification Click
         */
        fun isNotifyEnabled(): Boolean {
            return AppPrefs.isInPipMode()
        }
    }
    
}
