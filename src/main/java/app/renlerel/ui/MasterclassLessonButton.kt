/*
 * The composable only draws the row, and openMasterclassLesson decides where a tap goes. A lesson
 * counts as live if its schedule says so or its video module is live. The YouTube route ends the
 * tap only when openYoutubeVideo returns true; otherwise the tap goes on to build a bundle. The
 * bundle is typed Any and goes to the masterclass module paired with the context.
 */
package app.renlerel.ui

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.masterclass.MasterclassBundle
import app.masterclass.MasterclassBundleLiveClass
import app.masterclass.MasterclassModule
import app.masterclass.schedule.MasterclassScheduleHelper
import com.dornerio.tbapp.masterclass.v2.models.MasterclassUILessonItem

/**
 * One live-class lesson row (title, educator, start time); a tap opens the lesson: a live
 * YouTube lesson in YouTube, else the masterclass video screen (the live-class bundle while the
 * lesson is live), as MasterclassScheduleHelper.openLesson does, without a group tag.
 */
@Composable
fun MasterclassLessonButton(context: Context, item: MasterclassUILessonItem) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 6.dp)
            .clickable { openMasterclassLesson(context, item) },
        shape = RoundedCornerShape(8.dp),
        elevation = 2.dp
    ) {
        Column(modifier = Modifier.padding(12.dp)) {
            Text(
                text = item.lessonName.orEmpty(),
                style = MaterialTheme.typography.subtitle1,
                fontWeight = FontWeight.SemiBold
            )
            // The educator line is left out entirely when instructorName is null.
            item.instructorName?.let {
                Text(text = it, style = MaterialTheme.typography.body2)
            }
            // A missing start time is passed as an empty string; the formatters below work on
            // whatever this parse returns.
            val start = MasterclassScheduleHelper.parseScheduleDate(item.startTime.orEmpty())
            val (time, amPm) = MasterclassScheduleHelper.formatTimePair(start)
            // trim removes only the outer spaces left by empty parts. For example, month-day ""
            // with "10:30" and "AM" gives " 10:30 AM", which becomes "10:30 AM".
            Text(
                text = "${MasterclassScheduleHelper.formatMonthDay(start)} $time $amPm".trim(),
                style = MaterialTheme.typography.caption
            )
        }
    }
}

private fun openMasterclassLesson(context: Context, item: MasterclassUILessonItem) {
    val isLive = item.isLiveAsPerLessonSchedule() || item.isVideoModuleLive
    val link = item.ytVideoLink
    // Short-circuit order: openYoutubeVideo is called only for a live YouTube lesson with a
    // non-empty link, and a false result falls through to the bundle path.
    if (isLive && item.isYoutubeVideo && !link.isNullOrEmpty() &&
        MasterclassScheduleHelper.openYoutubeVideo(context, link)
    ) {
        return
    }
    val bundle: Any = if (isLive) {
        // isNotEnrolled is true only when isSeriesEnrolledByUser is exactly false, so a null flag
        // counts as enrolled here. The recorded bundle below gets the raw nullable flag instead.
        MasterclassBundleLiveClass(
            lessonId = item.lessonId.orEmpty(),
            masterclassId = item.mcSeriesId.orEmpty(),
            masterclassName = item.mcSeriesName.orEmpty(),
            pitchCid = item.pitchCID,
            videoId = item.videoID.orEmpty(),
            isNotEnrolled = item.isSeriesEnrolledByUser == false
        )
    } else {
        MasterclassBundle(
            lessonId = item.lessonId.orEmpty(),
            videoId = item.videoID.orEmpty(),
            masterclassId = item.mcSeriesId.orEmpty(),
            masterclassName = item.mcSeriesName.orEmpty(),
            pitchCid = item.pitchCID,
            isEnrolled = item.isSeriesEnrolledByUser
        )
    }
    // The module receives the context together with whichever bundle was chosen.
    MasterclassModule.initMasterclassModule(Pair(context, bundle))
}
