package app.course.landing2

import android.content.Context
import app.analytics.CourseCurriculumClickedEventAttributes
import app.analytics.CourseFaqClickedEventAttributes
import app.analytics.PageEventAttributes
import app.analytics.events.CourseFaqClickedEvent
import app.analytics.events.FreeLessonViewedEvent
import app.analytics.events.ZaltetiaCurriculumClickedEvent
import app.prefs.AppPrefs
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.models.tb_super.faculty.individualEducator.LessonModel
import daltevia.model.DalteViaPageUiModel

/**
 * Reports a tap on the FAQ entry at index of the course landing page ("course_faq_clicked").
 */
fun trackCourseView(index: Int, context: Context) {
    AnalyticsRouter.trackEvent(CourseFaqClickedEvent(CourseFaqClickedEventAttributes().apply {
        position = index
        productType = "goalSubs"
        screen = AnalyticsRouter.getCurrentScreenName()
    }), context)
}

/**
 * Reports "View Full Curriculum" on the course landing page ("zaltetia_curriculum_clicked"), with
 * the course and its goal, the same fields the curriculum screen sends.
 */
fun trackExamCardClick(context: Context, courseId: String, pageModel: DalteViaPageUiModel) {
    val courseName = pageModel.courseOverView?.courseName.orEmpty()
    val attributes = CourseCurriculumClickedEventAttributes().apply {
        productId = courseId
        productName = courseName
        productType = "goalSubs"
        category = "ViewFullCurriculum"
        clickText = "View Full Curriculum"
        screen = "ZalteTiaCourse - $courseName"
        goalId = pageModel.goalMeta?.goalId.orEmpty()
        goalName = pageModel.goalMeta?.goalTitle.orEmpty()
    }
    AnalyticsRouter.trackEvent(ZaltetiaCurriculumClickedEvent(attributes), context)
}

/**
 * Reports a free lesson opened from the course landing page ("zaltetia_free_lesson_viewed"); the
 * lesson counts as paid when the user holds a subscription of the page's goal.
 */
fun trackLessonClick(lesson: LessonModel, pageModel: DalteViaPageUiModel, courseId: String, context: Context) {
    val goalId = pageModel.goalMeta?.goalId.orEmpty()
    val attributes = PageEventAttributes().apply {
        // FreeLessonViewedEvent sends type as moduleName, testName as moduleID, category as
        // moduleType, userType/popupType as productName/productID, screenName as clickText,
        // referrer as screen and pageName/sourceName as goalID/goalName.
        type = lesson.lessonName
        testName = lesson.moduleId ?: lesson.id
        category = "Video"
        userType = pageModel.courseOverView?.courseName.orEmpty()
        popupType = courseId
        isPremium = AppPrefs.getGoalSubscriptions()?.any { it.goalId == goalId } == true
        screenName = lesson.lessonName
        referrer = "ZalteTiaCourse"
        pageName = goalId
        sourceName = pageModel.goalMeta?.goalTitle.orEmpty()
    }
    AnalyticsRouter.trackEvent(FreeLessonViewedEvent(attributes), context)
}
