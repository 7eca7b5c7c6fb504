/*
 * Holds fixed field-selection JSON strings for masterclass lessons and series, plus a list of
 * masterclass event names. Everything lives in a companion object, so callers use it without an
 * instance. The getters return the stored values. appendZaltetiaSuffix reads the name list through
 * getEventNames and checks the global ExamConfig.debugEnabled flag to decide whether to tag a
 * screen name. Nothing here changes after the class is loaded.
 */
package app.exam

class MasterclassFilters {

    companion object{
        /**
         * A nested map keyed under lessons, with every leaf set to 1. Nested objects such as
         * instructors and modules list their own sub-fields.
         */
        private val lessonsFilterJson = """{"lessons":{"_id":1,"properties":{"name":1,"availFrom":1,"availTill":1,"startTime":1,"endTime":1,"target":1},"reminderFlag":1,"mcSeriesId":1,"mcSeriesName":1,"pitchCids":1,"instructors":{"id":1,"name":1,"image":1,"mClassImage":1},"modules":{"id":1,"name":1,"type":1,"isLive":1,"hostingMedium":1,"url":1,"streamStatus":1},"isEnrolled":1,"isAutoEnrolled":1}}"""

        private val seriesFilterJson = """{"masterclassSeries":{"_id":1,"properties":{"title":1,"servesFrom":1,"createdOn":1,"startTime":1,"endTime":1,"availFrom":1,"availTill":1,"target":1,"targetSuperGroup":1},"marketingDetails":{"thumb":1,"pitchImage":1,"seriesImage":1,"pitchCids":1,"popupType":1},"isEnrolled":1,"isAutoEnrolled":1}}"""

        /**
         * Only these event names get the suffix in appendZaltetiaSuffix; lookup is an exact,
         * case-sensitive match.
         */
        private val eventNames = arrayOf(
            "masterclass_lesson_completed",
            "masterclass_lesson_page_visited",
            "masterclass_lesson_resumed",
            "masterclass_lesson_started",
            "masterclass_notes_read",
            "masterclass_practice_completed",
            "masterclass_practice_started",
            "masterclass_remind_me_clicked",
            "masterclass_screenshot_captured",
            "masterclass_series_visited",
            "masterclass_video_completed",
            "masterclass_video_started"
        )

        fun getLessonsFilterJson() = lessonsFilterJson

        fun getSeriesFilterJson() = seriesFilterJson

        /**
         * Returns the same array, not a copy, so a caller that changes an entry changes what
         * appendZaltetiaSuffix matches.
         */
        fun getEventNames() = eventNames

        /**
         * Returns screen unchanged unless eventName is listed and ExamConfig.debugEnabled is set,
         * e.g. "home" becomes "home~Zaltetia".
         */
        fun appendZaltetiaSuffix(
            eventName: String,
            screen: String
        ): String = if (getEventNames().contains(eventName) && ExamConfig.debugEnabled) {
            "$screen~Zaltetia"
        } else {
            screen
        }
    }
}
