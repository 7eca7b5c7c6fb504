/*
 * Holds every option for opening a test attempt in one object. Only testId is required, and every
 * other field defaults to false, an empty string or null. TestAttemptLauncher.startTestAttempt
 * reads it, normalizes the isTest/isQuiz pair, copies most fields into intent extras, and uses the
 * two popup fields to decide whether a blocking dialog replaces the launch.
 */
package app.testattempt

import com.dornerio.tbapp.models.tests.PreventStartTestPopupData

/**
 * isTest and isQuiz are the only var properties because the launcher rewrites them in place. Null
 * in both means neither was chosen, and the launcher then treats the attempt as a test. Since the
 * object is changed in place, reusing it for another launch carries the rewritten flag values.
 */
class TestAttemptStartParams(
    val testId: String,
    var isTest: Boolean? = null,
    var isQuiz: Boolean? = null,
    val isFromPyp: Boolean = false,
    val isPdfAvailable: Boolean = false,
    val category: String = "",
    val testName: String = "",
    val targetName: String = "",
    val superGroup: String = "",
    val startTime: String = "",
    val endTime: String = "",
    val isScholarship: Boolean = false,
    val isSuper: Boolean = false,
    val goalId: String = "",
    val goalTitle: String = "",
    val groupTagId: String = "",
    val groupTag: String = "",
    val courseName: String = "",
    val isFromPremiumCourse: Boolean = false,
    val courseId: String = "",
    val pdfId: String = "",
    val lessonId: String = "",
    val parentId: String = "",
    val parentType: String = "",
    val isFromModuleList: Boolean = false,
    val isDemo: Boolean = false,
    val isFromMasterclass: Boolean = false,
    val isPypAccessible: Boolean = false,
    val isFromLesson: Boolean = false,
    val targetId: String = "",
    val examName: String = "",
    val examScreen: String = "",
    val chapterTitle: String = "",
    val label: String = "",
    val isFree: Boolean = false,
    val tempCourseId: String = "",
    val fromScreen: String = "",
    val targetGroup: String = "",
    private val isScholarshipFlag: Boolean = false,
    val popupData: PreventStartTestPopupData? = null,
    val popupData1: PreventStartTestPopupData? = null,
    val isReAttemptTest: Boolean = false,
    private val extraFlag: Boolean = false,
    val upgType: Boolean = false,
    val isTimerRunning: Boolean = false,
    val shouldFetchRanks: Boolean = false,
    val primaryIdToRefreshOnResult: String = "",
    val currentActivityString: String = "",
    val isSecondaryFlow: Boolean = false
)
