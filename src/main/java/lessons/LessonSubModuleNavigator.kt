package lessons

import android.content.Context
import com.dornerio.tbapp.android.liveCourses.liveCoursesModules.lessons.LessonsExploreActivity
import com.dornerio.tbapp.models.bundles.LessonSubModuleClickedBundle

/**
 * Opens a clicked part of a lesson: the lesson itself opens in the course's lessons screen, which
 * plays its parts in turn.
 */
object LessonSubModuleNavigator {

    fun launch(bundle: LessonSubModuleClickedBundle, context: Context) {
        LessonsExploreActivity.startCourse(
            context, bundle.courseId, bundle.lessonId, bundle.isSkillCourse, bundle.isSuper
        )
    }
}
