/*
 * Turns a course item's trial flag, progress record, timing and resources into the strings the
 * course screens show or route by: click tags, button labels, metadata text, date strings,
 * availability answers and download action lists. Every member lives on the companion object, so
 * callers reach it through ProgressTags.helper or the companion directly, and no instance holds
 * state. The status and tag strings are private fields, read through getters and compared against
 * a module's status or an item's stage. Tag pickers and label builders share one order of checks:
 * the trial flag first, then the module's progress status, then the availability check on the
 * current and release times. Most members further down only forward to an earlier helper under
 * another name, while the download section reads a stored configuration, maps the tracker's state
 * and checks the offline license for a mapped state of 3.
 */
package app.course.progress

import android.content.res.Resources
import android.net.Uri
import android.text.TextUtils
import android.util.Base64
import app.core.AppContextHolder
import app.flags.FeatureFlags
import app.helper.ClassProgressHelper
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.exoplayer2.drm.OfflineLicenseHelper
import com.google.android.exoplayer2.offline.Download
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.libs.DateUtils2
import com.dornerio.tbapp.models.course.CourseResponse
import com.dornerio.tbapp.models.ixbeVex.modulesList.ResourceObjects
import com.dornerio.tbapp.models.selvoLia.AttemptInfo
import com.dornerio.tbapp.models.selvoLia.Entity
import com.dornerio.tbapp.models.selvoLia.ProgressModule
import com.dornerio.tbapp.models.selvoLia.download.DownloadStateActions
import com.dornerio.tbapp.repo.repositories.VideoDownloadRepo
import com.dornerio.tbapp.resource_module.R
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Holds nothing itself; the only member is the companion object, so the class is never
 * instantiated for its helpers.
 */
class ProgressTags {

    /**
     * The fields below are declared var but are private and assigned only at their declarations in
     * this file, so each getter returns the literal shown; editing a literal changes what every
     * getter, property and forwarder that reads it returns.
     */
    companion object {

        /** These helpers under the name most callers reach them by. */
        val helper: Companion get() = this

        // ==================== Constants — Status ====================
        private var statusStarted: String = "started"
        /**
         * Recognised only by some label builders, which turn it into resume or start wording; the
         * tag pickers have no branch for it and send it to their fallback.
         */
        private var statusIncomplete: String = "incomplete"
        /**
         * Matched exactly, case included; only the video labels also accept the variant completed,
         * so isModuleAttempted and the tag pickers treat completed as an unknown status.
         */
        private var statusComplete: String = "complete"
        /**
         * Compared against the stage argument rather than a module's status: in several label
         * builders an open window with a draft stage still shows coming soon.
         */
        private var statusDraft: String = "draft"

        // ==================== Constants — Tags ====================
        private var tagCourseDemoResponse: String = "course_demo_response"
        private var tagLiveClass: String = "click_tag_live_class"
        private var tagDoubtClass: String = "click_tag_doubt_class"
        private var tagVideoClass: String = "click_tag_video_class"
        private var tagNotes: String = "click_tag_notes"
        private var tagTestAnalysis: String = "click_tag_test_analysis"
        private var tagTestAttempt: String = "click_tag_test_attempt"
        private var tagQuizAnalysis: String = "click_tag_quiz_analysis"
        private var tagQuizAttempt: String = "click_tag_quiz_attempt"
        /**
         * Returned by every tag picker below whenever the trial flag is exactly true, ahead of any
         * progress or time check.
         */
        private var tagEnrollCourse: String = "click_tag_enroll_course"
        private var tagPractice: String = "click_tag_practice"
        private var tagCoding: String = "click_tag_coding"
        private var tagPremiumLiveClass: String = "click_tag_premium_live_class"
        /**
         * Also returned by quizModuleTag, getTagQuiz and getTagQuizAttemptUnavailable, so those
         * names all give this unavailable value.
         */
        private var tagQuizAttemptUnavailable: String = "click_tag_quiz_attempt_unavailable"
        /**
         * Also returned by testModuleTag and getTagTest, so those names give this unavailable
         * value rather than the attempt tag.
         */
        private var tagTestAttemptUnavailable: String = "click_tag_test_attempt_unavailable"
        private var tagPracticeModuleAttempted: String = "click_tag_practice_module_attempted"
        private var tagLesson: String = "click_tag_lesson"
        /**
         * The lesson live-state values are only handed out by their getters and forwarders;
         * nothing in this file chooses among them from times or flags.
         */
        private var lessonWasLive: String = "lesson_was_live"
        private var lessonIsLive: String = "lesson_is_live"
        private var lessonWillBeLive: String = "lesson_will_be_live"
        private var lessonNonLiveNotAvailable: String = "lesson_non_live_not_available"

        private var tagCodingAnalysis: String = "click_tag_coding_analysis"
        private var tagCodingAttempt: String = "click_tag_coding_attempt"
        private var tagCodingAttemptUnavailable: String = "click_tag_coding_attempt_unavailable"
        private var tagAssignment: String = "click_tag_assignment"

        private var lessonNonLiveAvailable: String = "lesson_non_live_available"

        private var threshold: Int = 3

        /**
         * Plain getters over the private fields; the tag pickers below return these same getters,
         * so a picker and a getter for one kind always agree.
         */
        fun getLiveClassTag(): String = tagLiveClass
        fun getDoubtClassTag(): String = tagDoubtClass
        fun getVideoClassTag(): String = tagVideoClass
        fun getLessonTag(): String = tagLesson
        fun getNotesTag(): String = tagNotes
        fun getQuizAttemptTag(): String = tagQuizAttempt
        fun getTestAttemptTag(): String = tagTestAttempt
        fun getQuizAnalysisTag(): String = tagQuizAnalysis
        fun getTestAnalysisTag(): String = tagTestAnalysis
        fun getEnrollTag(): String = tagEnrollCourse
        fun getPracticeModuleTag(): String = tagPracticeModuleAttempted
        fun getPremiumLiveTag(): String = tagPremiumLiveClass
        fun getAssignmentTag(): String = tagAssignment
        fun getPracticeTag(): String = tagPractice
        fun getCodingTag(): String = tagCoding
        fun getLessonNotAvailableTag(): String = lessonNonLiveNotAvailable
        fun getLessonWasLiveTag(): String = lessonWasLive
        fun getLessonWillBeLiveTag(): String = lessonWillBeLive
        fun getLessonIsLiveTag(): String = lessonIsLive
        fun getTestUnavailableTag(): String = tagTestAttemptUnavailable
        fun getQuizUnavailableTag(): String = tagQuizAttemptUnavailable

        /**
         * Only an exact true picks the enroll tag; false and null both give the coding tag.
         */
        fun pickCodingTag(isTrialActive: Boolean?): String {
            return if (isTrialActive == true) getEnrollTag() else getCodingTag()
        }

        fun getDraftStatus(): String = statusDraft

        /**
         * Trial true wins first; after that only a complete module changes the result, to the
         * attempted-module tag. Started, any other status and a null module all give the plain
         * practice tag, e.g. status started and no module at all return the same value.
         */
        fun pickPracticeTagForModule(isTrialActive: Boolean?, module: ProgressModule?): String {
            return when {
                isTrialActive == true -> getEnrollTag()
                module != null -> when {
                    module.status == statusComplete -> getPracticeModuleTag()
                    module.status == statusStarted -> getPracticeTag()
                    else -> getPracticeTag()
                }
                else -> getPracticeTag()
            }
        }

        /**
         * True only for an exact complete status; a null module, started, incomplete or the
         * variant completed all give false.
         */
        fun isModuleAttempted(module: ProgressModule?): Boolean {
            return module != null && module.status == statusComplete
        }

        /**
         * Same rule as the other one-flag pickers: exact true gives enroll, false and null give
         * the doubt class tag.
         */
        fun pickDoubtClassTag(isTrialActive: Boolean?): String {
            return if (isTrialActive == true) getEnrollTag() else getDoubtClassTag()
        }

        /**
         * A progress record decides before time does: complete gives analysis, started gives
         * attempt, and any other status gives the unavailable tag even when the window is open.
         * Only with no record does the availability check run. Example: trial null, module null,
         * check true gives the quiz attempt tag; same with the check false gives the unavailable
         * tag.
         */
        fun quizActionTag(isTrialActive: Boolean?, module: ProgressModule?, curTime: String, availableFrom: String, prelaunch: Boolean = false): String {
            return when {
                isTrialActive == true -> getEnrollTag()
                module != null -> when {
                    module.status == statusComplete -> getQuizAnalysisTag()
                    module.status == statusStarted -> getQuizAttemptTag()
                    else -> getQuizUnavailableTag()
                }
                // Reached only when there is no progress record; prelaunch is passed on unchanged
                // to the availability check.
                ClassProgressHelper.isAvailable(curTime, availableFrom, prelaunch) -> getQuizAttemptTag()
                else -> getQuizUnavailableTag()
            }
        }

        /**
         * Same order and outcomes as quizActionTag, with the test analysis, attempt and
         * unavailable tags in place of the quiz ones.
         */
        fun testActionTag(isTrialActive: Boolean?, module: ProgressModule?, curTime: String, availableFrom: String, prelaunch: Boolean = false): String {
            return when {
                isTrialActive == true -> getEnrollTag()
                module != null -> when {
                    module.status == statusComplete -> getTestAnalysisTag()
                    module.status == statusStarted -> getTestAttemptTag()
                    else -> getTestUnavailableTag()
                }
                ClassProgressHelper.isAvailable(curTime, availableFrom, prelaunch) -> getTestAttemptTag()
                else -> getTestUnavailableTag()
            }
        }

        /**
         * Like pickCodingTag: exact true gives enroll, anything else gives the video class tag.
         */
        fun pickVideoClassTag(isTrialActive: Boolean?): String {
            return if (isTrialActive == true) getEnrollTag() else getVideoClassTag()
        }

        /**
         * Exact true gives enroll, otherwise the lesson tag.
         */
        fun pickLessonTag(isTrialActive: Boolean?): String {
            return if (isTrialActive == true) getEnrollTag() else getLessonTag()
        }

        /**
         * Exact true gives enroll, otherwise the live class tag.
         */
        fun pickLiveClassTag(isTrialActive: Boolean?): String {
            return if (isTrialActive == true) getEnrollTag() else getLiveClassTag()
        }

        /**
         * Exact true gives enroll, otherwise the notes tag.
         */
        fun pickNotesTag(isTrialActive: Boolean?): String {
            return if (isTrialActive == true) getEnrollTag() else getNotesTag()
        }

        /**
         * All three must hold, and a null purchase flag counts as not purchased. The && chain
         * stops early, so FeatureFlags.isPremiumLiveEnabled is consulted only for a purchased
         * premium item.
         */
        fun canJoinPremiumLive(isPurchased: Boolean?, isPremium: Boolean): Boolean {
            return isPurchased == true && isPremium && FeatureFlags.isPremiumLiveEnabled()
        }

        /**
         * The trial flag is unwrapped with !!, so a null flag throws NullPointerException; callers
         * must pass true or false. Any canPurchaseThrough other than the exact text Individual,
         * null included, counts as not individual. Example: false with null gives
         * purchase_mode_course_pass, true with Individual gives purchase_mode_individual, true
         * with anything else gives purchase_mode_enroll.
         */
        fun purchaseModeFor(isTrialActive: Boolean?, canPurchaseThrough: String?): String {
            return when {
                isTrialActive!! -> if (canPurchaseThrough != "Individual") "purchase_mode_enroll"
                                   else "purchase_mode_individual"
                canPurchaseThrough != "Individual" -> "purchase_mode_course_pass"
                else -> "purchase_mode_individual"
            }
        }

        // Duration is given in nanoseconds; below a minute it is shown in seconds.
        fun formatDuration(resources: Resources, duration: Long?): String {
            // Conversion truncates toward zero, and a null duration throws at the unwrap. Example:
            // 59,999,999,999 ns gives 59 and the text 59 secs; 90 seconds' worth gives 90, which
            // is not under 60, so it is converted again to 1 plus the minutes suffix.
            val seconds = TimeUnit.SECONDS.convert(duration!!, TimeUnit.NANOSECONDS)
            return if (seconds < 60) seconds.toString() + " secs"
                   else TimeUnit.MINUTES.convert(seconds, TimeUnit.SECONDS).toString() + resources.getString(R.string.space_mins)
        }

        // ==================== Labels ====================

        fun liveStatusFor(resources: Resources, module: ProgressModule?, curTime: String, availableFrom: String, startTime: String, duration: Long?, prelaunch: Boolean = false, isLive: Boolean? = false, buffer: Boolean? = false): String {
            // An isLive of true returns before anything is parsed, so only in that case may
            // duration be null; on every other path the unwrap below throws on a null duration.
            if (isLive == true) return "is_live"
            val current = AppUtils.parseServerTime(curTime)
            val startUtc = AppUtils.parseServerTime(startTime)
            // The window end is the start shifted by the duration in nanoseconds, the same unit
            // formatDuration reads.
            val endUtc = DateUtils2.addNanos(startUtc, duration!!)
            return when {
                // Only a time strictly inside the window gives starting_soon; before the start,
                // after the end and the exact start or end instants all give an empty string,
                // since after and before are strict. Example: start 10:00 and 3,600,000,000,000 ns
                // (one hour) give starting_soon at 10:30 and an empty string at 11:00.
                current.after(startUtc) && current.before(endUtc) -> "starting_soon"
                current.before(startUtc) && current.before(endUtc) -> ""
                current.after(startUtc) && current.after(endUtc) -> ""
                else -> ""
            }
        }

        /**
         * Gives the same result as liveStatusFor for the same times and live flag; it differs only
         * in having no prelaunch parameter and no default arguments.
         */
        fun liveStatusNoOverride(resources: Resources, module: ProgressModule?, curTime: String, availableFrom: String, startTime: String, duration: Long?, isLive: Boolean?, buffer: Boolean?): String {
            if (isLive == true) return "is_live"
            val nowStr = curTime
            val startStr = startTime
            val current = AppUtils.parseServerTime(nowStr)
            val startUtc = AppUtils.parseServerTime(startStr)
            val endUtc = DateUtils2.addNanos(startUtc, duration!!)
            return when {
                current.after(startUtc) && current.before(endUtc) -> "starting_soon"
                current.before(startUtc) && current.before(endUtc) -> ""
                current.after(startUtc) && current.after(endUtc) -> ""
                else -> ""
            }
        }

        /**
         * Order of decisions: a trial flag of false gives unlock (null passes on like true); an
         * open window gives join, recording or watch-again wording; a closed window with
         * registration allowed picks by minutes until start; anything else ends in an empty label.
         */
        fun classActionLabel(isTrialActive: Boolean?, resources: Resources, module: ProgressModule?, curTime: String, availableFrom: String, startTime: String, duration: Long, canRegister: Boolean, isRegistered: Boolean, prelaunch: Boolean = false): String {
            if (isTrialActive == false) return resources.getString(R.string.unlock)
            if (ClassProgressHelper.isAvailable(curTime, availableFrom, prelaunch)) {
                if (module != null) {
                    return when {
                        // For a complete module, a time past the start as
                        // AppContextHolder.isAfterStartTime judges it with the duration gives
                        // watch again; otherwise join.
                        module.status == statusComplete -> if (AppContextHolder.isAfterStartTime(curTime, startTime, duration))
                                                                  resources.getString(R.string.watch_again) else resources.getString(R.string.join_class)
                        // Any status other than complete past that point gives the recording
                        // label, and join before it.
                        AppContextHolder.isAfterStartTime(curTime, startTime, duration) -> resources.getString(R.string.view_class_recording)
                        else -> resources.getString(R.string.join_class)
                    }
                }
                // With no progress record the watch-again case cannot arise, so the choice is only
                // recording or join.
                return if (AppContextHolder.isAfterStartTime(curTime, startTime, duration)) resources.getString(R.string.view_class_recording)
                       else resources.getString(R.string.join_class)
            } else if (canRegister) {
                // Milliseconds from now until the start, parsed from both server strings; the
                // value is negative once the start has passed.
                val diffTime = AppUtils.parseServerTime(startTime).time - AppUtils.parseServerTime(curTime).time
                // Minutes are truncated, so 16 to 1439 whole minutes ahead shows register or
                // registered. Example: two hours ahead gives 120 and register. 15 or fewer,
                // negatives included, gives join (15 min 50 s truncates to 15); 1440 or more
                // matches neither branch and ends in the empty label.
                if (TimeUnit.MILLISECONDS.toMinutes(diffTime) < 24 * 60 && TimeUnit.MILLISECONDS.toMinutes(diffTime) > 15) {
                    return if (isRegistered) resources.getString(R.string.registered) else resources.getString(R.string.register)
                } else if (TimeUnit.MILLISECONDS.toMinutes(diffTime) <= 15) {
                    return resources.getString(R.string.join_class)
                }
            }
            return ""
        }

        /**
         * Like classActionLabel, with a nullable duration and prelaunch fixed to false. The
         * minutes-to-start difference is computed first, so both times are parsed on every path
         * past the trial check. Duration is unwrapped only on the open-window path, so a null
         * duration throws there but is accepted when the registration or empty outcome is reached.
         */
        fun classActionLabelWithDuration(isTrialActive: Boolean?, resources: Resources, module: ProgressModule?, curTime: String, availableFrom: String, startTime: String, duration: Long?, canRegister: Boolean, isRegistered: Boolean): String {
            if (isTrialActive == false) return resources.getString(R.string.unlock)
            val diffTime = AppUtils.parseServerTime(startTime).time - AppUtils.parseServerTime(curTime).time
            if (ClassProgressHelper.isAvailable(curTime, availableFrom, false)) {
                if (module != null) {
                    return when {
                        // A complete module past the start gives watch again, otherwise join;
                        // every other status goes to the recording-or-join choice below.
                        module.status == statusComplete -> if (AppContextHolder.isAfterStartTime(curTime, startTime, duration!!))
                                                                  resources.getString(R.string.watch_again) else resources.getString(R.string.join_class)
                        else -> if (AppContextHolder.isAfterStartTime(curTime, startTime, duration!!))
                                     resources.getString(R.string.view_class_recording) else resources.getString(R.string.join_class)
                    }
                }
                return if (AppContextHolder.isAfterStartTime(curTime, startTime, duration!!)) resources.getString(R.string.view_class_recording)
                       else resources.getString(R.string.join_class)
            } else if (canRegister) {
                // Same minute ranges as classActionLabel: 16 to 1439 gives register or registered,
                // 15 or fewer gives join, 1440 or more gives the empty label.
                if (TimeUnit.MILLISECONDS.toMinutes(diffTime) < 24 * 60 && TimeUnit.MILLISECONDS.toMinutes(diffTime) > 15) {
                    return if (isRegistered) resources.getString(R.string.registered) else resources.getString(R.string.register)
                } else if (TimeUnit.MILLISECONDS.toMinutes(diffTime) <= 15) {
                    return resources.getString(R.string.join_class)
                }
            }
            return ""
        }

        /**
         * Two gates give unlock, checked in order: a trial flag of false, then isUnlocked false. A
         * null trial flag with isUnlocked true passes both.
         */
        fun videoActionLabel(isTrialActive: Boolean?, resources: Resources, module: ProgressModule?, curTime: String, availableFrom: String, entity: com.dornerio.tbapp.models.stateHandling.course.response.Entity, isUnlocked: Boolean): String {
            if (isTrialActive == false) return resources.getString(R.string.unlock)
            if (!isUnlocked) return resources.getString(R.string.unlock)
            return when {
                // A progress record decides on its own: complete or completed gives watch again,
                // started or incomplete gives resume, and any other status gives an empty label
                // instead of falling through to the time check.
                module != null -> when {
                    module.status == statusComplete -> resources.getString(R.string.watch_again)
                    module.status == statusStarted -> resources.getString(R.string.resume)
                    module.status == "completed"   -> resources.getString(R.string.watch_again)
                    module.status == statusIncomplete -> resources.getString(R.string.resume)
                    else -> ""
                }
                // Only without a record: an open window shows watch when any of m3u8, videoId or
                // url is non-empty and coming soon when all three are null or empty; a closed
                // window always shows coming soon.
                ClassProgressHelper.isAvailable(curTime, availableFrom, false) -> {
                    if (!entity.m3u8.isNullOrEmpty() || !entity.videoId.isNullOrEmpty() || !entity.url.isNullOrEmpty())
                        resources.getString(R.string.watch)
                    else resources.getString(R.string.coming_soon)
                }
                else -> resources.getString(R.string.coming_soon)
            }
        }

        /**
         * The list builders' form, from the stage alone: like videoActionLabel, with a draft stage
         * coming soon instead of the entity's source check.
         */
        fun videoActionLabel(isTrialActive: Boolean?, resources: Resources, module: ProgressModule?, curTime: String, availableFrom: String, stage: String?): String {
            if (isTrialActive == false) return resources.getString(R.string.unlock)
            return when {
                // Unlike the entity form there is no isUnlocked gate, so past the trial check the
                // progress record and window decide directly.
                module != null -> when (module.status) {
                    statusComplete, "completed" -> resources.getString(R.string.watch_again)
                    statusStarted, statusIncomplete -> resources.getString(R.string.resume)
                    else -> ""
                }
                // A null stage is not draft, so with an open window and no record it shows watch.
                ClassProgressHelper.isAvailable(curTime, availableFrom, false) && stage != statusDraft -> resources.getString(R.string.watch)
                else -> resources.getString(R.string.coming_soon)
            }
        }

        /**
         * Only complete and started are recognised in a record; incomplete and other statuses give
         * an empty label. Without a record, prelaunch feeds the availability check: open gives
         * read now, closed gives coming soon.
         */
        fun readingActionLabel(isTrialActive: Boolean?, resources: Resources, module: ProgressModule?, curTime: String, availableFrom: String, stage: String?, prelaunch: Boolean = false): String {
            if (isTrialActive == false) return resources.getString(R.string.unlock)
            return when {
                module != null -> when {
                    module.status == statusComplete -> resources.getString(R.string.read_again)
                    module.status == statusStarted -> resources.getString(R.string.resume)
                    else -> ""
                }
                ClassProgressHelper.isAvailable(curTime, availableFrom, prelaunch) -> resources.getString(R.string.read_now)
                else -> resources.getString(R.string.coming_soon)
            }
        }

        /**
         * Unlike the quiz and test labels, incomplete resumes like started, and an unrecognised
         * status falls back to start practice rather than an empty label.
         */
        fun practiceActionLabel(isTrialActive: Boolean?, resources: Resources, module: ProgressModule?, curTime: String, availableFrom: String, stage: String, prelaunch: Boolean = false): String {
            if (isTrialActive == false) return resources.getString(R.string.unlock)
            if (module != null) {
                return when {
                    module.status == statusComplete -> resources.getString(R.string.review_practice)
                    module.status == statusStarted -> resources.getString(R.string.resume_practice)
                    module.status == statusIncomplete -> resources.getString(R.string.resume_practice)
                    else -> resources.getString(R.string.start_practice)
                }
            }
            // With no record the window alone decides: open gives start practice, closed gives
            // coming soon.
            return if (ClassProgressHelper.isAvailable(curTime, availableFrom, prelaunch)) resources.getString(R.string.start_practice)
                else resources.getString(R.string.coming_soon)
        }

        /**
         * Incomplete maps to start coding, not resume, and an unrecognised status gives an empty
         * label.
         */
        fun codingActionLabel(isTrialActive: Boolean?, resources: Resources, module: ProgressModule?, curTime: String, availableFrom: String, stage: String?, prelaunch: Boolean = false): String {
            if (isTrialActive == false) return resources.getString(R.string.unlock)
            if (module != null) {
                return when {
                    module.status == statusComplete -> resources.getString(R.string.view_coding)
                    module.status == statusStarted -> resources.getString(R.string.resume_coding)
                    module.status == statusIncomplete -> resources.getString(R.string.start_coding)
                    else -> ""
                }
            }
            // With no record, a closed window gives an empty label; an open one shows coming soon
            // for a draft stage and start coding for any other stage, null included.
            return if (ClassProgressHelper.isAvailable(curTime, availableFrom, prelaunch))
                if (stage == statusDraft) resources.getString(R.string.coming_soon)
                else resources.getString(R.string.start_coding)
                else ""
        }

        /**
         * Same shape as codingActionLabel with quiz strings: complete views, started resumes,
         * incomplete starts, anything else is empty, and a closed window with no record is empty.
         */
        fun quizActionLabel(isTrialActive: Boolean?, resources: Resources, module: ProgressModule?, curTime: String, availableFrom: String, stage: String?, prelaunch: Boolean = false): String {
            if (isTrialActive == false) return resources.getString(R.string.unlock)
            if (module != null) {
                return when {
                    module.status == statusComplete -> resources.getString(R.string.view_quiz)
                    module.status == statusStarted -> resources.getString(R.string.resume_quiz)
                    module.status == statusIncomplete -> resources.getString(R.string.start_quiz)
                    else -> ""
                }
            }
            return if (ClassProgressHelper.isAvailable(curTime, availableFrom, prelaunch))
                if (stage == statusDraft) resources.getString(R.string.coming_soon)
                else resources.getString(R.string.start_quiz)
                else ""
        }

        /**
         * Differs from quizActionLabel in two places: incomplete is not recognised and gives an
         * empty label, and a closed window with no record gives coming soon instead of empty.
         * prelaunch has no default here.
         */
        fun quizActionLabelForStage(isTrialActive: Boolean?, resources: Resources, module: ProgressModule?, curTime: String, availableFrom: String, stage: String?, prelaunch: Boolean): String {
            if (isTrialActive == false) return resources.getString(R.string.unlock)
            if (module != null) {
                return when {
                    module.status == statusComplete -> resources.getString(R.string.view_quiz)
                    module.status == statusStarted -> resources.getString(R.string.resume_quiz)
                    else -> ""
                }
            }
            return if (ClassProgressHelper.isAvailable(curTime, availableFrom, prelaunch))
                if (stage == statusDraft) resources.getString(R.string.coming_soon)
                else resources.getString(R.string.start_quiz)
                else resources.getString(R.string.coming_soon)
        }

        /**
         * Same shape as quizActionLabel with test strings, including the empty label for a closed
         * window with no record.
         */
        fun testActionLabel(isTrialActive: Boolean?, resources: Resources, module: ProgressModule?, curTime: String, availableFrom: String, stage: String?, prelaunch: Boolean = false): String {
            if (isTrialActive == false) return resources.getString(R.string.unlock)
            if (module != null) {
                return when {
                    module.status == statusComplete -> resources.getString(R.string.view_test)
                    module.status == statusStarted -> resources.getString(R.string.resume_test)
                    module.status == statusIncomplete -> resources.getString(R.string.start_test)
                    else -> ""
                }
            }
            return if (ClassProgressHelper.isAvailable(curTime, availableFrom, prelaunch))
                if (stage == statusDraft) resources.getString(R.string.coming_soon)
                else resources.getString(R.string.start_test)
                else ""
        }

        /**
         * Same shape as quizActionLabelForStage with test strings: incomplete gives empty and a
         * closed window with no record gives coming soon.
         */
        fun testActionLabelForStage(isTrialActive: Boolean?, resources: Resources, module: ProgressModule?, curTime: String, availableFrom: String, stage: String?, prelaunch: Boolean): String {
            if (isTrialActive == false) return resources.getString(R.string.unlock)
            if (module != null) {
                return when {
                    module.status == statusComplete -> resources.getString(R.string.view_test)
                    module.status == statusStarted -> resources.getString(R.string.resume_test)
                    else -> ""
                }
            }
            return if (ClassProgressHelper.isAvailable(curTime, availableFrom, prelaunch))
                if (stage == statusDraft) resources.getString(R.string.coming_soon)
                else resources.getString(R.string.start_test)
                else resources.getString(R.string.coming_soon)
        }

        /**
         * The progress cases match practiceActionLabel. With no record and an open window, a
         * course view count of 0 shows coming soon and any other value, negatives included, shows
         * start practice; a closed window always shows coming soon.
         */
        fun practiceLabelByCount(isTrialActive: Boolean?, resources: Resources, module: ProgressModule?, curTime: String, availableFrom: String, stage: String, courseViewCount: Int, prelaunch: Boolean): String {
            if (isTrialActive == false) return resources.getString(R.string.unlock)
            if (module != null) {
                return when {
                    module.status == statusComplete -> resources.getString(R.string.review_practice)
                    module.status == statusStarted -> resources.getString(R.string.resume_practice)
                    module.status == statusIncomplete -> resources.getString(R.string.resume_practice)
                    else -> resources.getString(R.string.start_practice)
                }
            }
            return if (ClassProgressHelper.isAvailable(curTime, availableFrom, prelaunch))
                if (courseViewCount == 0) resources.getString(R.string.coming_soon) else resources.getString(R.string.start_practice)
                else resources.getString(R.string.coming_soon)
        }

        /**
         * complete gives watch again, started gives resume, any other status gives empty. With no
         * record, an open window gives coming soon for a draft stage and start lesson otherwise,
         * and a closed window gives an empty label.
         */
        fun lessonActionLabel(isTrialActive: Boolean?, resources: Resources, module: ProgressModule?, curTime: String, availableFrom: String, stage: String, prelaunch: Boolean = false): String {
            if (isTrialActive == false) return resources.getString(R.string.unlock)
            if (module != null) {
                return when {
                    module.status == statusComplete -> resources.getString(R.string.watch_again)
                    module.status == statusStarted -> resources.getString(R.string.resume)
                    else -> ""
                }
            }
            if (ClassProgressHelper.isAvailable(curTime, availableFrom, prelaunch)) {
                return if (stage == statusDraft) resources.getString(R.string.coming_soon)
                else resources.getString(R.string.start_lesson)
            }
            return ""
        }

        /**
         * The empty-resource gate runs before the progress record, so an item with isExternal
         * false and neither resource URLs nor a note shows coming soon even when its module is
         * complete. An isExternal of null or true skips the gate.
         */
        fun readingActionLabelForEntity(isTrialActive: Boolean?, resources: Resources, module: ProgressModule?, curTime: String, availableFrom: String, entity: com.dornerio.tbapp.models.stateHandling.course.response.Entity, stage: String): String {
            if (isTrialActive == false) return resources.getString(R.string.unlock)
            val isEmptyResource = entity.resourceUrls.isNullOrEmpty() && entity.note.isNullOrEmpty()
            if (entity.isExternal == false && isEmptyResource) return resources.getString(R.string.coming_soon)
            // Here an unrecognised status gives coming soon, where readingActionLabel gives an
            // empty label.
            return if (module != null) {
                when {
                    module.status == statusComplete -> resources.getString(R.string.read_again)
                    module.status == statusStarted -> resources.getString(R.string.resume)
                    else -> resources.getString(R.string.coming_soon)
                }
            } else if (ClassProgressHelper.isAvailable(curTime, availableFrom, entity.isPrelaunch ?: false)) {
                if (entity.isExternal == false && isEmptyResource) resources.getString(R.string.coming_soon)
                else if (stage == statusDraft) resources.getString(R.string.coming_soon) else resources.getString(R.string.read_now)
            } else resources.getString(R.string.coming_soon)
        }

        /**
         * Returns an empty string whatever resources is given.
         */
        fun emptyLabel(resources: Resources): String = ""
        /**
         * True whenever the window is closed; when open, only a draft stage counts. Example: a
         * closed window with any stage gives true, an open one with stage draft gives true, an
         * open one with any other stage gives false.
         */
        fun isComingSoonStage(stage: String, availableFrom: String, curTime: String, prelaunch: Boolean): Boolean {
            return if (ClassProgressHelper.isAvailable(curTime, availableFrom, prelaunch)) stage == statusDraft else true
        }

        /**
         * A null anywhere along data, product or the field counts as not paid; any other value
         * except the exact text Individual counts as paid. For non-null values this matches
         * purchaseModeFor's course-pass branch.
         */
        fun isPaidCourse(courseResponse: CourseResponse): Boolean {
            val url = courseResponse.data?.product?.canPurchasedThrough
            return url != null && url != "Individual"
        }
        /**
         * The ?. operators guard only against a null outer list or null rows; an empty outer list
         * or empty first row makes get(0) throw IndexOutOfBoundsException. hasValidResource checks
         * sizes first.
         */
        fun firstResource(resources: ArrayList<ArrayList<ResourceObjects>>?): ResourceObjects? = resources?.get(0)?.get(0)
        /**
         * Sizes are checked before indexing, and only the first item of the first row is looked
         * at; later items and rows do not affect the answer. All of name, url and language must be
         * non-null and non-empty.
         */
        fun hasValidResource(resources: ArrayList<ArrayList<ResourceObjects>>?): Boolean {
            val r = resources ?: return false
            if (r.isEmpty() || r[0].isEmpty()) return false
            val first = r[0][0]
            return !first.name.isNullOrEmpty() && !first.url.isNullOrEmpty() && !first.language.isNullOrEmpty()
        }
        /**
         * Takes element 0 of each row, in row order; an empty row throws
         * IndexOutOfBoundsException. Null input gives null and an empty outer list gives an empty
         * list.
         */
        fun flattenFirstResources(resources: ArrayList<ArrayList<ResourceObjects>>?): java.util.ArrayList<ResourceObjects>? {
            val out = java.util.ArrayList<ResourceObjects>()
            if (resources == null) return null
            resources.forEach { row -> out.add(row[0]) }
            return out
        }
        /**
         * Truncating nanosecond-to-minute conversion with no seconds form: 90 seconds' worth
         * prints 1 plus the minutes suffix and 59 seconds' worth prints 0. A null duration throws
         * at the unwrap.
         */
        fun formatMinutes(resources: Resources, duration: Long?): String = TimeUnit.NANOSECONDS.toMinutes(duration!!).toString() + resources.getString(R.string.space_mins)
        /**
         * Same result as formatMinutes for every input.
         */
        fun formatMinutesSuffix(resources: Resources, duration: Long?): String = TimeUnit.NANOSECONDS.toMinutes(duration!!).toString() + resources.getString(R.string.space_mins)

        /**
         * The entity is unwrapped, so null throws; null or empty modules count as 0. Only exactly
         * 1 takes the singular suffix, so 0 and 2 both use the plural.
         */
        fun formatActivityCount(resources: Resources, entity: Entity?): String {
            val n = if (entity!!.modules.isNullOrEmpty()) 0 else entity.modules!!.size
            return if (n == 1) n.toString() + resources.getString(R.string.space_activity) else n.toString() + resources.getString(R.string.space_activities)
        }

        /**
         * viewCount switches the mode: the default -1 shows the entity's question count (null read
         * as 0), 0 shows coming soon, and any other value is shown as the count itself. A null
         * viewCount is read as 0. Example: qCount 12 with viewCount -1 gives 12, a space, then the
         * questions string. A null entity gives an empty string.
         */
        fun formatQuestionCount(resources: Resources, entity: Entity?, viewCount: Int? = -1): String {
            return if (entity != null) {
                val qc = entity.qCount ?: 0
                val vc = viewCount ?: 0
                when (vc) {
                    -1 -> qc.toString() + " " + resources.getString(R.string.questions)
                    0  -> resources.getString(R.string.coming_soon)
                    else -> vc.toString() + " " + resources.getString(R.string.questions)
                }
            } else ""
        }

        /**
         * viewCount switches the mode: the default -1 takes the total from maxMarks, while any
         * other value, null read as 0, takes the total from that count.
         */
        fun formatScoreSummary(resources: Resources, maxMarks: String?, duration: Long?, attemptInfo: AttemptInfo?, viewCount: Int? = -1): String {
            return if (viewCount == null || viewCount != -1) {
                val vc = viewCount ?: 0
                when {
                    // In count mode a zero count with maxMarks present shows coming soon; with
                    // maxMarks null a zero count goes on to the attempt or question-count text.
                    maxMarks != null && vc == 0 -> resources.getString(R.string.coming_soon)
                    // With an attempt, shows its correct count over the view count, e.g. 7 correct
                    // with count 10 gives 7/10 then the space_correcr string.
                    attemptInfo != null ->
                        attemptInfo.correct.toString() + "/" + vc + resources.getString(R.string.space_correcr)
                    else -> vc.toString() + resources.getString(R.string.space_ques_space) +
                                (duration?.let { TimeUnit.NANOSECONDS.toMinutes(it).toString() }) + resources.getString(R.string.space_mins)
                }
            } else {
                when {
                    // In the default mode an attempt shows its correct count over maxMarks, e.g.
                    // 7/10 for maxMarks 10.
                    attemptInfo != null ->
                        attemptInfo.correct.toString() + "/" + maxMarks + resources.getString(R.string.space_correcr)
                    else -> (maxMarks ?: "0") + resources.getString(R.string.space_ques_space) +
                                (duration?.let { TimeUnit.NANOSECONDS.toMinutes(it).toString() }) + resources.getString(R.string.space_mins)
                }
            }
        }

        /**
         * Count mode (viewCount not -1, null read as 0) checks the count before the status, so a
         * zero count shows coming soon even for a complete test. The default mode uses qCount as
         * the question text instead of the count.
         */
        fun formatMarksSummary(resources: Resources, status: String?, userMarks: String, maxMarks: String, duration: Long?, qCount: String, viewCount: Int? = -1): String {
            return if (viewCount == null || viewCount != -1) {
                val vc = viewCount ?: 0
                when {
                    vc == 0 -> resources.getString(R.string.coming_soon)
                    // Complete shows user marks over max marks, with an empty user mark or the
                    // text null in any case shown as 0. Example: userMarks 45 and maxMarks 60 give
                    // 45/60 then the marks suffix.
                    status == statusComplete ->
                        (if (userMarks.equals("null", true) || userMarks.isEmpty()) "0" else userMarks) +
                                "/" + maxMarks + resources.getString(R.string.space_marks)
                    // A max of the text null or empty drops the marks part and shows only the
                    // question count and minutes; otherwise max marks lead, then the questions and
                    // minutes.
                    maxMarks == "null" || maxMarks.isEmpty() ->
                        vc.toString() + resources.getString(R.string.space_ques_space) +
                                (duration?.let { TimeUnit.NANOSECONDS.toMinutes(it).toString() }) + resources.getString(R.string.space_mins)
                    else ->
                        maxMarks + resources.getString(R.string.space_marks_space) + vc.toString() +
                                resources.getString(R.string.space_ques_space) +
                                (duration?.let { TimeUnit.NANOSECONDS.toMinutes(it).toString() }) + resources.getString(R.string.space_mins)
                }
            } else {
                when {
                    status == statusComplete ->
                        (if (userMarks.equals("null", true) || userMarks.isEmpty()) "0" else userMarks) +
                                "/" + maxMarks + resources.getString(R.string.space_marks)
                    // Same cases as count mode, with qCount as the question text; there is no
                    // coming-soon case in this mode.
                    maxMarks == "null" || maxMarks.isEmpty() ->
                        qCount + resources.getString(R.string.space_ques_space) +
                                (duration?.let { TimeUnit.NANOSECONDS.toMinutes(it).toString() }) + resources.getString(R.string.space_mins)
                    else ->
                        maxMarks + resources.getString(R.string.space_marks_space) + qCount +
                                resources.getString(R.string.space_ques_space) +
                                (duration?.let { TimeUnit.NANOSECONDS.toMinutes(it).toString() }) + resources.getString(R.string.space_mins)
                }
            }
        }

        fun readingAssignmentLabel(resources: Resources): String = resources.getString(R.string.reading_assignment)

        // ==================== Date formatters ====================

        fun formatAvailableDateTime(availableFrom: String): String {
            // A time on the same calendar day as the device clock, as DateUtils2.isSameDay
            // decides, gives Today then a 12-hour time, e.g. Today | 09:30 AM; any other day gets
            // month, day and year before the time. The server string is parsed again for each use.
            return if (DateUtils2.isSameDay(AppUtils.parseServerTime(availableFrom), Date())) {
                "Today" + AppUtils.formatWithPattern(AppUtils.parseServerTime(availableFrom), " | hh:mm a")
            } else {
                AppUtils.formatWithPattern(AppUtils.parseServerTime(availableFrom), "MMM dd, yyyy | hh:mm a")
            }
        }

        /**
         * Shorter form of formatAvailableDateTime: time only for today, and month and day with the
         * time otherwise, with no year.
         */
        fun formatAvailableTime(availableFrom: String): String {
            return if (DateUtils2.isSameDay(AppUtils.parseServerTime(availableFrom), Date())) {
                AppUtils.formatWithPattern(AppUtils.parseServerTime(availableFrom), "hh:mm a")
            } else {
                AppUtils.formatWithPattern(AppUtils.parseServerTime(availableFrom), "MMM dd, hh:mm a")
            }
        }

        /**
         * Each of these names returns formatAvailableDateTime for the same string.
         */
        fun formatUnlockDate(availableFrom: String): String = formatAvailableDateTime(availableFrom)
        fun formatStartDate(availableFrom: String): String = formatAvailableDateTime(availableFrom)
        fun formatCountdownDate(availableFrom: String): String = formatAvailableDateTime(availableFrom)
        fun formatReleaseDate(availableFrom: String): String = formatAvailableDateTime(availableFrom)
        fun formatLaunchDate(availableFrom: String): String = formatAvailableDateTime(availableFrom)
        fun formatOpenDate(availableFrom: String): String = formatAvailableDateTime(availableFrom)
        fun formatAvailability(availableFrom: String): String = formatAvailableDateTime(availableFrom)
        fun formatScheduleDate(availableFrom: String): String = formatAvailableDateTime(availableFrom)
        fun isRecentlyReleased(releaseDate: String): Boolean {
            // An empty string, or a parse result of null, returns false before any day count is
            // taken.
            if (TextUtils.isEmpty(releaseDate)) return false
            val releasedDate = AppUtils.parseServerTime(releaseDate) ?: return false
            val diff = DateUtils2.daysBetween(releasedDate, Date())
            return diff > 3 || diff >= 0 && diff < 4
        }

        // ==================== Availability checks ====================

        fun isWindowOpen(curTime: String, availableFrom: String, prelaunch: Boolean = false): Boolean { return ClassProgressHelper.isAvailable(curTime, availableFrom, prelaunch) }
        fun isWindowOpenForModule(curTime: String, availableFrom: String, prelaunch: Boolean = false): Boolean { return ClassProgressHelper.isAvailable(curTime, availableFrom, prelaunch) }
        fun isWindowOpenForReading(curTime: String, availableFrom: String, prelaunch: Boolean = false): Boolean { return ClassProgressHelper.isAvailable(curTime, availableFrom, prelaunch) }
        fun isWindowOpenForTest(curTime: String, availableFrom: String, prelaunch: Boolean = false): Boolean { return ClassProgressHelper.isAvailable(curTime, availableFrom, prelaunch) }
        fun isWindowOpenForQuiz(curTime: String, availableFrom: String, prelaunch: Boolean = false): Boolean { return ClassProgressHelper.isAvailable(curTime, availableFrom, prelaunch) }
        fun isWindowOpenForCoding(curTime: String, availableFrom: String, prelaunch: Boolean = false): Boolean { return ClassProgressHelper.isAvailable(curTime, availableFrom, prelaunch) }
        fun isWindowOpenForLesson(curTime: String, availableFrom: String, prelaunch: Boolean = false): Boolean { return ClassProgressHelper.isAvailable(curTime, availableFrom, prelaunch) }
        fun isWindowOpenForClass(curTime: String, availableFrom: String, prelaunch: Boolean = false): Boolean { return ClassProgressHelper.isAvailable(curTime, availableFrom, prelaunch) }
        /**
         * The one form with prelaunch fixed to false.
         */
        fun isWindowOpenNoPrelaunch(curTime: String, availableFrom: String): Boolean { return ClassProgressHelper.isAvailable(curTime, availableFrom, false) }

        /**
         * Reads the repository's progress for the module; a null progress gives 0.
         */
        fun getDownloadedCount(videoDownloadRepo: VideoDownloadRepo, moduleId: String): Int =
            videoDownloadRepo.getDownloadProgress(moduleId)?.toInt() ?: 0

        // ==================== The names the list builders and screens call ====================
        // Each hands on to the helper above that does the same work.

        @get:JvmName("liveClassTagValue") val liveClassTag: String get() = tagLiveClass
        @get:JvmName("doubtClassTagValue") val doubtClassTag: String get() = tagDoubtClass
        @get:JvmName("videoClassTagValue") val videoClassTag: String get() = tagVideoClass
        @get:JvmName("lessonTagValue") val lessonTag: String get() = tagLesson
        @get:JvmName("notesTagValue") val notesTag: String get() = tagNotes
        @get:JvmName("quizAttemptTagValue") val quizAttemptTag: String get() = tagQuizAttempt
        @get:JvmName("testAttemptTagValue") val testAttemptTag: String get() = tagTestAttempt
        @get:JvmName("quizAnalysisTagValue") val quizAnalysisTag: String get() = tagQuizAnalysis
        @get:JvmName("testAnalysisTagValue") val testAnalysisTag: String get() = tagTestAnalysis
        @get:JvmName("enrollTagValue") val enrollTag: String get() = tagEnrollCourse
        @get:JvmName("practiceModuleTagValue") val practiceModuleTag: String get() = tagPracticeModuleAttempted
        @get:JvmName("premiumLiveTagValue") val premiumLiveTag: String get() = tagPremiumLiveClass
        @get:JvmName("assignmentTagValue") val assignmentTag: String get() = tagAssignment
        @get:JvmName("practiceTagValue") val practiceTag: String get() = tagPractice
        @get:JvmName("codingTagValue") val codingTag: String get() = tagCoding
        @get:JvmName("testUnavailableTagValue") val testUnavailableTag: String get() = tagTestAttemptUnavailable
        @get:JvmName("quizUnavailableTagValue") val quizUnavailableTag: String get() = tagQuizAttemptUnavailable
        /**
         * Returns the test unavailable tag, not an attempt tag.
         */
        @get:JvmName("testModuleTagValue") val testModuleTag: String get() = tagTestAttemptUnavailable
        /**
         * Returns the quiz unavailable tag, not an attempt tag.
         */
        @get:JvmName("quizModuleTagValue") val quizModuleTag: String get() = tagQuizAttemptUnavailable
        @get:JvmName("lessonIsLiveTagValue") val lessonIsLiveTag: String get() = lessonIsLive
        @get:JvmName("lessonWasLiveTagValue") val lessonWasLiveTag: String get() = lessonWasLive
        @get:JvmName("lessonWillBeLiveTagValue") val lessonWillBeLiveTag: String get() = lessonWillBeLive

        fun getTagLiveClass(): String = tagLiveClass
        fun getTagVideoClass(): String = tagVideoClass
        fun getTagNotes(): String = tagNotes
        fun getTagLesson(): String = tagLesson
        fun getTagCoding(): String = tagCoding
        fun getTagPractice(): String = tagPractice
        fun getTagPracticeModuleAttempted(): String = tagPracticeModuleAttempted
        fun getTagPremiumLiveClass(): String = tagPremiumLiveClass
        fun getTagTestAnalysis(): String = tagTestAnalysis
        fun getTagTestAttempt(): String = tagTestAttempt
        /**
         * Returns the test unavailable tag, the same as getTestUnavailableTag.
         */
        fun getTagTest(): String = tagTestAttemptUnavailable
        fun getTagQuizAnalysis(): String = tagQuizAnalysis
        fun getTagQuizAttempt(): String = tagQuizAttempt
        fun getTagQuizAttemptUnavailable(): String = tagQuizAttemptUnavailable
        /**
         * Returns the quiz unavailable tag, the same as getQuizUnavailableTag.
         */
        fun getTagQuiz(): String = tagQuizAttemptUnavailable
        fun getStatusStarted(): String = statusStarted

        /**
         * These return the lesson live-state and click tags without any choice.
         */
        fun liveTag(): String = getLessonIsLiveTag()
        fun wasLiveTag(): String = getLessonWasLiveTag()
        fun willBeLiveTag(): String = getLessonWillBeLiveTag()
        fun notAvailableTag(): String = getLessonNotAvailableTag()
        fun lessonClickTag(): String = getLessonTag()
        /**
         * Returns the video class tag, with no trial check.
         */
        fun getClickTag(): String = getVideoClassTag()

        fun videoClickTag(isTrialActive: Boolean?): String = pickVideoClassTag(isTrialActive)
        /**
         * The result follows the target, whatever the name: the video class tag, or enroll when
         * the trial flag is true.
         */
        fun pickTagOrUnlock(isTrialActive: Boolean?): String = pickVideoClassTag(isTrialActive)
        fun liveClassClickTag(isTrialActive: Boolean?): String = pickLiveClassTag(isTrialActive)
        /**
         * Returns the live class tag, or enroll when the trial flag is true.
         */
        fun pickPracticeOrQuiz(isTrialActive: Boolean?): String = pickLiveClassTag(isTrialActive)
        fun notesClickTag(isTrialActive: Boolean?): String = pickNotesTag(isTrialActive)
        /**
         * Returns the notes tag, or enroll when the trial flag is true.
         */
        fun pickPracticeOrCoding(isTrialActive: Boolean?): String = pickNotesTag(isTrialActive)
        fun doubtClassClickTag(isTrialActive: Boolean?): String = pickDoubtClassTag(isTrialActive)
        /**
         * Returns the doubt class tag, or enroll when the trial flag is true.
         */
        fun pickNotesOrPractice(isTrialActive: Boolean?): String = pickDoubtClassTag(isTrialActive)
        /**
         * Returns the coding tag, or enroll when the trial flag is true.
         */
        fun pickTagOrCourse(isTrialActive: Boolean?): String = pickCodingTag(isTrialActive)
        /**
         * Returns the lesson tag, or enroll when the trial flag is true.
         */
        fun pickPracticeOrDoubt(isTrialActive: Boolean?): String = pickLessonTag(isTrialActive)
        fun practiceClickTag(isTrialActive: Boolean?, module: ProgressModule?): String = pickPracticeTagForModule(isTrialActive, module)
        /**
         * Returns pickPracticeTagForModule's practice tags, not a lesson tag.
         */
        fun pickLessonTagForModule(isTrialActive: Boolean?, module: ProgressModule?): String = pickPracticeTagForModule(isTrialActive, module)
        fun testClickTag(isTrialActive: Boolean?, module: ProgressModule?, curTime: String, availableFrom: String, prelaunch: Boolean = false): String =
            testActionTag(isTrialActive, module, curTime, availableFrom, prelaunch)
        /**
         * Returns testActionTag's test tags for every module.
         */
        fun moduleActionTag(isTrialActive: Boolean?, module: ProgressModule?, curTime: String, availableFrom: String, prelaunch: Boolean = false): String =
            testActionTag(isTrialActive, module, curTime, availableFrom, prelaunch)
        fun quizClickTag(isTrialActive: Boolean?, module: ProgressModule?, curTime: String, availableFrom: String, prelaunch: Boolean = false): String =
            quizActionTag(isTrialActive, module, curTime, availableFrom, prelaunch)

        /**
         * True only for a module whose status is exactly complete.
         */
        fun isSeen(module: ProgressModule?): Boolean = isModuleAttempted(module)
        fun isDateVisible(date: String): Boolean = isRecentlyReleased(date)
        /**
         * These forwarders pass two arguments, so prelaunch takes its default of false.
         */
        fun isItemActive(curTime: String, availableFrom: String): Boolean = isWindowOpen(curTime, availableFrom)
        fun isVideoActive(curTime: String, availableFrom: String): Boolean = isWindowOpen(curTime, availableFrom)
        fun isTestActive(curTime: String, availableFrom: String): Boolean = isWindowOpenForTest(curTime, availableFrom)
        fun isQuizActive(curTime: String, availableFrom: String): Boolean = isWindowOpenForQuiz(curTime, availableFrom)
        fun isNotesActive(curTime: String, availableFrom: String): Boolean = isWindowOpenForReading(curTime, availableFrom)
        fun isPracticeActive(curTime: String, availableFrom: String): Boolean = isWindowOpenForModule(curTime, availableFrom)
        fun isDoubtActive(curTime: String, availableFrom: String): Boolean = isWindowOpenForClass(curTime, availableFrom)
        fun isDoubtClassActive(curTime: String, availableFrom: String): Boolean = isWindowOpenForClass(curTime, availableFrom)
        fun isLiveClassActive(curTime: String, availableFrom: String): Boolean = isWindowOpenForClass(curTime, availableFrom)
        /**
         * Same answer as hasValidResource: only the first item of the first row is checked.
         */
        fun hasResources(resources: ArrayList<ArrayList<ResourceObjects>>?): Boolean = hasValidResource(resources)
        /**
         * Same as firstResource, so an empty outer list or empty first row throws.
         */
        fun attachmentToShow(resources: ArrayList<ArrayList<ResourceObjects>>?): ResourceObjects? = firstResource(resources)
        fun allAttachments(resources: ArrayList<ArrayList<ResourceObjects>>?): java.util.ArrayList<ResourceObjects>? = flattenFirstResources(resources)
        fun getAttachmentToShow(resources: ArrayList<ArrayList<ResourceObjects>>?): ResourceObjects? = firstResource(resources)
        fun getAllAttachments(resources: ArrayList<ArrayList<ResourceObjects>>?): java.util.ArrayList<ResourceObjects>? = flattenFirstResources(resources)
        fun shouldShowDate(date: String): Boolean = isRecentlyReleased(date)

        /**
         * Each of these names returns formatAvailableDateTime for the same string.
         */
        fun formatClassDate(date: String): String = formatAvailableDateTime(date)
        fun formatLessonDate(date: String): String = formatAvailableDateTime(date)
        fun formatVideoDate(date: String): String = formatAvailableDateTime(date)
        fun formatTestDate(date: String): String = formatAvailableDateTime(date)
        fun formatQuizDate(date: String): String = formatAvailableDateTime(date)
        fun formatNotesDate(date: String): String = formatAvailableDateTime(date)
        fun formatDoubtClassDate(date: String): String = formatAvailableDateTime(date)
        fun getFormattedDate(date: String): String = formatAvailableDateTime(date)
        fun getFormattedStartDate(date: String): String = formatAvailableDateTime(date)

        /**
         * These three switch to seconds under a minute, while liveClassDuration below shows whole
         * minutes only.
         */
        fun formatDurationSecs(resources: Resources, duration: Long?): String = formatDuration(resources, duration)
        fun videoDuration(resources: Resources, duration: Long?): String = formatDuration(resources, duration)
        fun getDurationMeta(resources: Resources, duration: Long?): String = formatDuration(resources, duration)
        fun liveClassDuration(resources: Resources, duration: Long?): String = formatMinutes(resources, duration)
        fun lessonMetaData(resources: Resources, entity: Entity?): String = formatActivityCount(resources, entity)
        /**
         * viewCount keeps its default of -1, so the entity's own question count is shown.
         */
        fun practiceMetaData(resources: Resources, entity: Entity?): String = formatQuestionCount(resources, entity)
        /**
         * The question count is passed as maxMarks and viewCount stays -1, so the text is the
         * attempt's correct count over qCount, or qCount questions and minutes.
         */
        fun quizMetaData(resources: Resources, qCount: String?, duration: Long?, attemptInfo: AttemptInfo?): String =
            formatScoreSummary(resources, qCount, duration, attemptInfo)
        /**
         * viewCount stays -1, so qCount supplies the question text and no coming-soon case is
         * reachable.
         */
        fun testMetaData(resources: Resources, status: String?, userMarks: String, maxMarks: String, duration: Long?, qCount: String): String =
            formatMarksSummary(resources, status, userMarks, maxMarks, duration, qCount)
        fun notesMetaData(resources: Resources): String = readingAssignmentLabel(resources)
        fun getEmptyLabel(resources: Resources): String = emptyLabel(resources)

        /**
         * prelaunch takes its default of false.
         */
        fun notesActionLabel(isTrialActive: Boolean?, resources: Resources, module: ProgressModule?, curTime: String, availableFrom: String, stage: String?): String =
            readingActionLabel(isTrialActive, resources, module, curTime, availableFrom, stage)
        fun liveClassCta(isTrialActive: Boolean?, resources: Resources, module: ProgressModule?, curTime: String, availableFrom: String, startTime: String, duration: Long?, canRegister: Boolean, isRegistered: Boolean): String =
            classActionLabelWithDuration(isTrialActive, resources, module, curTime, availableFrom, startTime, duration, canRegister, isRegistered)
        fun doubtClassCta(isTrialActive: Boolean?, resources: Resources, module: ProgressModule?, curTime: String, availableFrom: String, startTime: String, duration: Long?, canRegister: Boolean, isRegistered: Boolean): String =
            classActionLabelWithDuration(isTrialActive, resources, module, curTime, availableFrom, startTime, duration, canRegister, isRegistered)
        /**
         * Arguments pass by position: stageIsPractice lands in canRegister and isNetworkConnected
         * in isRegistered.
         */
        fun doubtClassActionLabel(isTrialActive: Boolean?, resources: Resources, module: ProgressModule?, curTime: String, availableFrom: String, startTime: String, duration: Long?, stageIsPractice: Boolean, isNetworkConnected: Boolean): String =
            classActionLabelWithDuration(isTrialActive, resources, module, curTime, availableFrom, startTime, duration, stageIsPractice, isNetworkConnected)
        /**
         * Forwards every argument, prelaunch and buffer included.
         */
        fun liveStatus(resources: Resources, module: ProgressModule?, curTime: String, availableFrom: String, startTime: String, duration: Long?, prelaunch: Boolean, isLive: Boolean?, buffer: Boolean?): String =
            liveStatusFor(resources, module, curTime, availableFrom, startTime, duration, prelaunch, isLive, buffer)
        /**
         * Shares its name with the liveClassTag property but returns a live status string
         * (is_live, starting_soon or empty), not a click tag.
         */
        fun liveClassTag(resources: Resources, module: ProgressModule?, curTime: String, availableFrom: String, startTime: String, duration: Long?, isLive: Boolean?, buffer: Boolean?): String =
            liveStatusNoOverride(resources, module, curTime, availableFrom, startTime, duration, isLive, buffer)
        /**
         * liveCurrently is passed as isLive and isBroken as buffer.
         */
        fun doubtClassTag(resources: Resources, module: ProgressModule?, curTime: String, availableFrom: String, startTime: String, duration: Long?, liveCurrently: Boolean?, isBroken: Boolean?): String =
            liveStatusNoOverride(resources, module, curTime, availableFrom, startTime, duration, liveCurrently, isBroken)

        fun computeDownloadProgress(videoDownloadRepo: VideoDownloadRepo, moduleId: String): Int = getDownloadedCount(videoDownloadRepo, moduleId)

        // ==================== Download helpers ====================

        fun buildDownloadActions(moduleId: String?, currentState: Int): java.util.ArrayList<DownloadStateActions> {
            val stateActions = java.util.ArrayList<DownloadStateActions>()
            when (currentState) {
                // State 2 offers pause and cancel.
                2 -> {
                    stateActions.add(DownloadStateActions(R.drawable.ic_pause, "Pause All", 0, moduleId))
                    stateActions.add(DownloadStateActions(R.drawable.ic_cancel_img, "Cancel", 1, moduleId))
                }
                // State 1 offers resume and cancel.
                1 -> {
                    stateActions.add(DownloadStateActions(R.drawable.ic_triangle, "Resume All", 2, moduleId))
                    stateActions.add(DownloadStateActions(R.drawable.ic_cancel_img, "Cancel", 1, moduleId))
                }
                // State 4 offers retry and cancel.
                4 -> {
                    stateActions.add(DownloadStateActions(R.drawable.ic_refresh_black_10dp, "Retry", 4, moduleId))
                    stateActions.add(DownloadStateActions(R.drawable.ic_cancel_img, "Cancel", 1, moduleId))
                }
            }
            return stateActions
        }

        /**
         * Without a stored config the repository's stored status is returned unchanged. With one,
         * the tracker's download for the manifest URL is mapped to a code; a mapped 3 triggers the
         * offline license check, and otherwise a config flag of 6 or 7 reports -1.
         */
        fun computeDownloadStatus(videoDownloadRepo: VideoDownloadRepo, moduleId: String): Int {
            val videoConfig = videoDownloadRepo.getConfig(moduleId)
            if (videoConfig == null) {
                return videoDownloadRepo.getDownloadedStatus(moduleId)
            }
            // The one instance supplies both the download tracker and the HTTP data source factory
            // used for the license request.
            val cacheFactory = CoroutineUtils.getInstance(AppContextHolder.application)
            val downloadProgress = cacheFactory
                .getDownloadTracker()
                ?.getDownload(Uri.parse(videoConfig.manifestUrl))
            var status = mapDownloadState(downloadProgress)
            val licenseUrl = videoConfig.licenseUrl
            val assetKeyIdBase64 = videoConfig.assetKeyId
            // Only a mapped 3 checks the license; every other mapped state is returned as mapped
            // unless the config flag is 6 or 7.
            if (status == 3) {
                try {
                    val remoteConfig = cacheFactory
                    // Builds an offline license helper against the config's license URL. A failure
                    // here or while decoding jumps to the outer catch, which reports 5 without
                    // writing it to the repository.
                    val drmManager = OfflineLicenseHelper.newWidevineInstance(
                        licenseUrl,
                        remoteConfig.getHttpDataSourceFactory(),
                        DrmSessionEventListener.EventDispatcher()
                    )
                    // Base64.decode throws IllegalArgumentException on malformed input, which the
                    // outer catch turns into status 5.
                    val offlineAssetKeyId = Base64.decode(assetKeyIdBase64, Base64.DEFAULT)
                    // validate key
                    var licenseDuration = 0L
                    if (offlineAssetKeyId != null) {
                        try {
                            // The pair's first value is the remaining license time in seconds; a
                            // null pair reads as 0.
                            val licenseDurationRemainingSec = drmManager.getLicenseDurationRemainingSec(offlineAssetKeyId)
                            licenseDuration = licenseDurationRemainingSec?.first ?: 0L
                        } catch (e: Throwable) {
                            // Inner failures are recorded with the key id, its decoded bytes, the
                            // URL and the duration as context, and processing then goes on with a
                            // duration of 0.
                            FirebaseCrashlytics.getInstance().recordException(e)
                            FirebaseCrashlytics.getInstance().log(
                                "assetKeyId:" + assetKeyIdBase64 + ", offlineAssetKeyId:" + offlineAssetKeyId +
                                        ", licenseUrl:" + licenseUrl + ", licenseDuration:" + licenseDuration.toString()
                            )
                        }
                    }
                    // Under 3600 seconds (one hour) left, status 5 is written to the repository
                    // with the config's stored progress and also returned; an hour or more keeps
                    // 3. Example: 1800 seconds remaining gives 5, 7200 gives 3.
                    status = if (licenseDuration < 3600) {
                        videoDownloadRepo.updateStatus(moduleId, 5, videoConfig.downloadProgress)
                        5
                    } else status
                } catch (e: Exception) {
                    status = 5
                }
            } else if (videoConfig.isDownloaded == 6 || videoConfig.isDownloaded == 7) {
                status = -1
            }
            return status
        }

        // Maps the tracked download's state code; -1 when nothing is tracked or the state is unknown.
        fun mapDownloadState(download: Download?): Int {
            // No tracked download gives -1 before any state is read.
            if (download == null) return -1
            return when {
                // State 0 with some progress reports 1, the same code as state 1, so
                // buildDownloadActions offers resume; state 0 at 40 percent gives 1, at 0 percent
                // gives 0.
                download.state == 0 && download.percentDownloaded > 0 -> 1
                // A state of 0 with no progress stays 0, for which buildDownloadActions returns no
                // actions.
                download.state == 0 -> 0
                download.state == 2 -> 2
                // A mapped 3 is the only code for which computeDownloadStatus checks the offline
                // license.
                download.state == 3 -> 3
                download.state == 1 -> 1
                else -> -1
            }
        }
    }

}
