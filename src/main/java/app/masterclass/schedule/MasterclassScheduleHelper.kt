/*
 * Schedule and lesson-launch helpers for masterclass screens. They parse server times and yearless
 * day-month strings to decide whether a class is live, upcoming or past. They turn weekday tokens
 * into a seven-slot, Monday-first mask, which feeds both the per-day chips and the compact day
 * summaries. A lesson tap goes either to the YouTube app or a browser, or into the masterclass
 * module. The only shared state is the lazily built weekday lookup map, and openLesson falls
 * through to the module only when no video was launched.
 */
package app.masterclass.schedule

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.PaintDrawable
import android.net.Uri
import android.text.format.DateFormat
import android.widget.TextView
import app.analytics.events3.MasterclassVideoStartedEvent
import app.masterclass.MasterclassBundle
import app.masterclass.MasterclassBundleLiveClass
import app.masterclass.MasterclassModule
import app.ui3.PackageChecker
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.masterclass.attributes.MasterClassVideoStartedEventAttributes
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.masterclass.v2.models.MasterclassDashboardGroupWithLesson
import com.dornerio.tbapp.masterclass.v2.models.MasterclassUILessonItem
import com.dornerio.tbapp.models.masterclassmodule.v2.masterclassOnDashboard.MasterclassGroupingGoalItem
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.resource_module.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object MasterclassScheduleHelper {

    enum class ErrorKind { NO_ERROR, NO_CONNECTION, API_ERROR }

    /**
     * Built on first access and keyed by lowercase short labels such as "mon", so a caller must
     * lowercase its token first; full names like "Monday" find nothing.
     */
    private val lazyWeekdayMap: Lazy<HashMap<String, Weekday>> = lazy {
        HashMap<String, Weekday>().apply {
            Weekday.values().forEach { day ->
                put(day.shortLabel.lowercase(), day)
            }
        }
    }

    /**
     * Declaration order matters: ordinal 0 is Monday and 6 is Sunday, and dayBitmask and
     * summarizeDays index the mask by ordinal; code is the label used in non-contiguous summaries.
     */
    enum class Weekday(val shortLabel: String, val code: String) {
        MONDAY("Mon", "M"),
        TUESDAY("Tue", "Tu"),
        WEDNESDAY("Wed", "W"),
        THURSDAY("Thu", "Th"),
        FRIDAY("Fri", "F"),
        SATURDAY("Sat", "Sa"),
        SUNDAY("Sun", "Su")
    }

    /**
     * Both comparisons are strict, so a time exactly equal to either bound gives false, and an
     * unparseable bound also gives false.
     */
    fun isNowBetween(fromTime: String, toTime: String): Boolean {
        val from = AppUtils.parseServerTime(fromTime) ?: return false
        val to = AppUtils.parseServerTime(toTime) ?: return false
        val now = Date()
        return from.before(now) && to.after(now)
    }

    fun isInFuture(fromTime: String): Boolean {
        val from = AppUtils.parseServerTime(fromTime) ?: return false
        return from.after(Date())
    }

    /**
     * Unlike its neighbours this returns null when parsing fails, which is why openLesson compares
     * the result with == true.
     */
    fun isTimePast(timeString: String): Boolean? {
        val time = AppUtils.parseServerTime(timeString)
        return time?.before(Date())
    }

    /**
     * Resolves a yearless "ddMM" value to the date lying strictly within 30 days either side of
     * today, so it works across a year boundary. For example, on 20 Dec "0501" fails with this
     * year (5 Jan is before the 20 Nov lower limit) and succeeds with next year's 5 Jan, which is
     * before the 19 Jan upper limit. Returns null when neither year fits or parsing throws.
     */
    fun parseScheduleDate(paramDate: String): Date? {
        val cursor = Calendar.getInstance()
        try {
            val lowerLimit = (cursor.clone() as Calendar).apply { add(Calendar.DAY_OF_YEAR, -30) }
            val upperLimit = (cursor.clone() as Calendar).apply { add(Calendar.DAY_OF_YEAR, 30) }

            val parsedDate = SimpleDateFormat("ddMM", Locale.getDefault()).parse(paramDate)
            parsedDate?.let {
                // This also replaces the time of day with the parsed midnight; the year is
                // overwritten just below.
                cursor.time = it
                // Try the year of the lower limit first
                cursor.set(Calendar.YEAR, lowerLimit[Calendar.YEAR])
                if (cursor.after(lowerLimit) && cursor.before(upperLimit)) return cursor.time
                // Then try the year of the upper limit
                cursor.set(Calendar.YEAR, upperLimit[Calendar.YEAR])
                if (cursor.after(lowerLimit) && cursor.before(upperLimit)) return cursor.time
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * These formatters return empty strings for null so views can bind them directly;
     * formatTimePair splits a 12-hour time from its marker so the two can be styled apart, e.g.
     * 9:05 PM gives ("09:05", "PM").
     */
    fun formatMonthDay(date: Date?): String =
        date?.let { DateFormat.format("MMM dd", it).toString() } ?: ""
    fun formatWeekday(date: Date?): String =
        date?.let { DateFormat.format("EEE", it).toString() } ?: ""
    fun formatTimePair(date: Date?): Pair<String, String> =
        if (date != null) {
            DateFormat.format("hh:mm", date).toString() to DateFormat.format("a", date).toString()
        } else "" to ""

    /**
     * PaintDrawable radii are x/y pairs for top-left, top-right, bottom-right and bottom-left.
     * Indices 2..5 are therefore the two right-hand corners and 0..1 plus 6..7 the two left-hand
     * corners, each rounded by 4dp.
     */
    private fun buildCornerDrawable(color: Int, roundBottom: Boolean, roundTop: Boolean): Drawable =
        PaintDrawable(color).apply {
            val radii = FloatArray(8) { 0f }
            if (roundBottom) for (i in 2..5) radii[i] = UiUtils.dpToPxStatic(4).toFloat()
            if (roundTop) {
                for (i in 0..1) radii[i] = UiUtils.dpToPxStatic(4).toFloat()
                for (i in 6..7) radii[i] = UiUtils.dpToPxStatic(4).toFloat()
            }
            setCornerRadii(radii)
        }

    fun createDayView(
        context: Context,
        viewId: Int,
        weekChar: String,
        hasBackground: Boolean,
        noTop: Boolean,
        noBottom: Boolean,
        textColor: Int,
        fillColor: Int
    ) = TextView(context).apply {
        id = viewId
        text = weekChar
        if (hasBackground) {
            // noBottom and noTop are inverted into the rounding flags, so when both are false all
            // four corners are rounded.
            background = buildCornerDrawable(fillColor, !noBottom, !noTop)
        }
        // The style is applied before setTextColor so that the explicit colour overrides the
        // style's text colour.
        setTextAppearance(context, R.style.DisabledButton)
        setPadding(UiUtils.dpToPxStatic(4), UiUtils.dpToPxStatic(2), UiUtils.dpToPxStatic(4), UiUtils.dpToPxStatic(2))
        setTextColor(textColor)
    }

    fun getWeekdayMap(): HashMap<String, Weekday> = lazyWeekdayMap.value

    /**
     * Slot i becomes '1' when any token matches the weekday with ordinal i. Unknown tokens are
     * ignored, duplicates just set the same slot again, and an empty list leaves all seven slots
     * at '0'.
     */
    private fun dayBitmask(dayList: List<String>): CharArray {
        val mask = "0000000".toCharArray()
        dayList.forEach { token ->
            getWeekdayMap()[token.lowercase()]?.let { mask[it.ordinal] = '1' }
        }
        return mask
    }

    fun buildDayStates(daysList: List<String>): List<Pair<String, Boolean>> {
        val mask = dayBitmask(daysList)
        // The letters repeat T and S, so callers can tell those days apart only by their position
        // in the list.
        val labels = listOf("M","T","W","T","F","S","S")
        return labels.mapIndexed { idx, s -> s to (mask[idx] == '1') }
    }

    /**
     * A single unbroken run of days is shown as a range, and anything else as comma-separated
     * codes. For example, ["Mon","Tue","Wed"] gives "Mon-Wed", ["Mon","Wed"] gives "M,W" and all
     * seven days give "Daily". An empty list has no set slot, so it takes the else branch and
     * yields "".
     */
    fun summarizeDays(dayList: List<String>): String {
        val mask = dayBitmask(dayList)
        val firstIdx = mask.indexOfFirst { it == '1' }
        val lastIdx  = mask.indexOfLast  { it == '1' }
        val contiguous = firstIdx >= 0 && lastIdx >= 0 && (firstIdx..lastIdx).all { mask[it] == '1' }
        return if (contiguous) {
            // The branch is chosen by the number of tokens passed in, not by the number of slots
            // set in the mask.
            when (dayList.size) {
                1 -> Weekday.values()[firstIdx].shortLabel
                7 -> "Daily"
                else -> "${Weekday.values()[firstIdx].shortLabel}-${Weekday.values()[lastIdx].shortLabel}"
            }
        } else {
            mask.indices
                .map { idx -> if (mask[idx] == '1') Weekday.values()[idx].code else null }
                .filterNotNull()
                .joinToString(",")
        }
    }

    /**
     * Formats a schedule text string with days and time.
     * @param dayList List of day tokens (e.g., listOf("Mon", "Wed"))
     * @param timeString Time string in server format
     * @return Formatted schedule text
     */
    fun formatScheduleText(dayList: List<String>, timeString: String): String {
        // For example, ["Sat","Sun"] with a parseable time gives "Sat-Sun | 7:30 PM". An
        // unparseable time leaves only the days, and with no days the time appears without a
        // separator.
        var scheduleText = summarizeDays(dayList)
        AppUtils.parseServerTime(timeString)?.also { time ->
            if (scheduleText.isNotEmpty()) scheduleText += " | "
            scheduleText += DateFormat.format("h:mm a", time)
        }
        return scheduleText
    }

    private fun sendVideoStartedEvent(
        context: Context,
        item: MasterclassUILessonItem,
        lesson: MasterclassDashboardGroupWithLesson,
        position: Int,
        goalId: String?,
        screen: String?,
        prevScreen :String?
    ) {
        // Missing ids and names are sent as empty strings, and the type is always "YT Redirect".
        val attributes = MasterClassVideoStartedEventAttributes(
            productId = item.mcSeriesId ?: "",
            entityID = item.videoID ?: "",
            screen = screen ?: "",
            previousScreen = prevScreen ?: "",
            type = "YT Redirect",
            productName = item.mcSeriesName ?: "",
            entityName = item.lessonName ?: "",
            groupTag = lesson.title ?: "",
            groupTagID = lesson._id ?: "",
            goalId = goalId ?: ""
        )
        AnalyticsRouter.trackEvent(MasterclassVideoStartedEvent(attributes), context)
    }

    /**
     * A YouTube lesson is launched externally when it is live by schedule or module flag, or when
     * its start time has passed and it has a video id. Every other case, including a failed
     * launch, opens the masterclass module instead.
     */
    fun openLesson(
        mContext: Context,
        lessonItem: MasterclassUILessonItem,
        selectedGroup: MasterclassDashboardGroupWithLesson,
        position: Int,
        goalId: String?,
        openedFrom: String,
        screen: String,
        prevScreen: String
    ){
        // Check if it's a YouTube video
        val isYoutubeVideoPlayed = if((lessonItem.isLiveAsPerLessonSchedule()
                || lessonItem.isVideoModuleLive
                    || (isTimePast(lessonItem.startTime ?: "") == true && !lessonItem.videoID.isNullOrEmpty())) && lessonItem.isYoutubeVideo
        ) {
            // The event is tracked before the launch, so it is recorded even when startActivity
            // then fails. A null or empty link makes the whole expression false.
            lessonItem.ytVideoLink?.takeIf { it.isNotEmpty() }?.let { ytVideoLink ->
                sendVideoStartedEvent(mContext, lessonItem, selectedGroup, position, goalId, screen, prevScreen)
                openYoutubeVideo(mContext, ytVideoLink)
            } ?: false
        } else {
            false
        }

        // Prepare bundle for either live class or recorded class
        val bundle: Any = if (lessonItem.isLiveAsPerLessonSchedule() || lessonItem.isVideoModuleLive) {
            MasterclassBundleLiveClass(
                lessonId = lessonItem.lessonId ?: "",
                masterclassId = lessonItem.mcSeriesId ?: "",
                masterclassName = lessonItem.mcSeriesName ?: "",
                pitchCid = lessonItem.pitchCID,
                videoId = lessonItem.videoID ?: "",
                isNotEnrolled = lessonItem.isSeriesEnrolledByUser == false,
                isSuper = !goalId.isNullOrEmpty(),
                goalId = goalId,
                groupTagID = selectedGroup._id,
                groupTag = selectedGroup.title,
                openedFrom = openedFrom,
            )

        } else {
            MasterclassBundle(
                lessonId = lessonItem.lessonId ?: "",
                videoId = lessonItem.videoID ?: "",
                masterclassId = lessonItem.mcSeriesId ?: "",
                masterclassName = lessonItem.mcSeriesName ?: "",
                pitchCid = lessonItem.pitchCID,
                goalId = goalId,
                isDalteVia = !goalId.isNullOrEmpty(),
                groupTagID = selectedGroup._id,
                groupTag = selectedGroup.title
            )
        }

        // Emit if video was not played
        if (!isYoutubeVideoPlayed) {
            // The context and the untyped bundle travel together as a Pair, so the module must
            // distinguish the two bundle classes itself.
            MasterclassModule.initMasterclassModule(Pair(mContext, bundle))
        }
    }

    /**
     * Opens a YouTube video in the YouTube app or in a browser.
     *
     * @param mContext The Context used to start the activity.
     * @param videoLink The https link of the youtube video
     */
    fun openYoutubeVideo(mContext: Context, videoLink: String): Boolean {
        return try {
            val finalVideoLink: String = NetworkUtils2.ensureHttps(videoLink)
            // When the YouTube app is not enabled no package is pinned, and the system picks a
            // handler for the link, typically a browser.
            val isYoutubeEnabled = PackageChecker.isPackageEnabled(mContext, "com.google.android.youtube")

            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(finalVideoLink)).apply {
                // FLAG_ACTIVITY_NEW_TASK lets this start from a non-activity context.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                if (isYoutubeEnabled) setPackage("com.google.android.youtube")
            }

            mContext.startActivity(intent)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * A single goal is returned whatever its isPrimary value. With several goals the first one
     * whose isPrimary is true wins, and null comes back if none is flagged.
     */
    fun pickPrimaryGoal(allGoals: List<MasterclassGroupingGoalItem>): MasterclassGroupingGoalItem? =
        when {
            allGoals.isEmpty() -> null
            allGoals.size == 1 -> allGoals.firstOrNull()
            else -> allGoals.find { it.isPrimary == true }
        }

    /**
     * Because any exception is caught, unknown colour strings and null input both yield null
     * rather than crashing.
     */
    fun parseColorOrNull(s: String?): Int? = try { Color.parseColor(s) } catch (_: Exception) { null }
}
