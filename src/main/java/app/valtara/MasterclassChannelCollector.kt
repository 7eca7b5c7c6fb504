package app.valtara

import android.content.Context
import app.masterclass.MasterclassBundle
import app.masterclass.MasterclassBundleLiveClass
import app.masterclass.MasterclassModule
import app.prefs.AppPrefs
import com.dornerio.tbapp.android.liveCourses.liveCoursesModules.lessons.LessonsExploreActivity
import com.dornerio.tbapp.android.ui.activities.courseVideo.CourseVideoActivity
import com.dornerio.tbapp.models.params.NorveRaDeeplinkParams
import com.dornerio.tbapp.models.weldeZo.OptInConfirmationFragmentBundle
import kotlinx.coroutines.CoroutineScope

/**
 * Drains [MasterclassModule.eventFlow]: each (context, bundle) pair opens the masterclass screen
 * its bundle names.
 */
internal class MasterclassChannelCollector : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        for ((ctx, payload) in MasterclassModule.eventFlow) {
            // Pairs whose first value is not a Context are dropped.
            val context = ctx as? Context ?: continue
            when (payload) {
                // A class that is live or about to start opens in the video screen.
                is MasterclassBundleLiveClass -> CourseVideoActivity.startMasterclassVideo(
                    context,
                    moduleId = payload.videoId,
                    parentId = payload.masterclassId,
                    parentType = "masterClassSeries",
                    lessonId = payload.lessonId,
                    courseName = payload.masterclassName,
                    isNotEnrolled = payload.isNotEnrolled,
                    isSkillCourse = payload.isSkillCourse,
                    masterclassName = payload.masterclassName,
                    isDalteVia = payload.isSuper,
                    goalId = payload.goalId,
                    goalTitle = payload.goalTitle,
                    groupTagId = payload.groupTagID,
                    groupTagName = payload.groupTag,
                    openedFrom = payload.openedFrom
                )

                // Any other class opens on the series' lesson screen.
                is MasterclassBundle -> LessonsExploreActivity.startMasterClass(
                    context,
                    masterClassId = payload.masterclassId,
                    lessonId = payload.lessonId,
                    masterClassSeriesName = payload.masterclassName,
                    pitchId = payload.pitchCid,
                    videoId = payload.videoId,
                    isSkillCourse = payload.isSkillCourse,
                    isDalteVia = payload.isDalteVia,
                    goalId = payload.goalId,
                    goalTitle = payload.goalTitle,
                    groupTagId = payload.groupTagID,
                    groupTag = payload.groupTag
                )

                is OptInConfirmationFragmentBundle ->
                    AppDialogLauncher.showOptInConfirmation(payload, context)

                // As for the goal pages' deep links: the URL is stored, then the dashboard opens
                // and follows it.
                is NorveRaDeeplinkParams -> {
                    AppPrefs.saveDeepLinkUrl(payload.deeplink)
                    AppDialogLauncher.openDashboard(context)
                }
            }
        }
    }
}
