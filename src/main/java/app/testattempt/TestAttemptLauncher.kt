/*
 * Opens the test attempt screen from a TestAttemptStartParams, or shows a dialog instead.
 * startTestAttempt returns without action when the context is null or the test id is blank.
 * Otherwise it settles the isTest/isQuiz flags and fills an Intent for TestAttemptActivity with
 * extras. A popup with content blocks the launch with PreventStartTestDialogFragment, and
 * popupData is checked before popupData1. Without a popup, the activity starts only when WebView
 * is available; otherwise WebViewNotInstalledDialogFragment is shown. Dialogs appear only on a
 * BaseActivity that is not finishing and whose fragment manager state is not yet saved.
 */
package app.testattempt

import android.content.Context
import android.content.Intent
import android.webkit.CookieManager
import com.dornerio.tbapp.base.ui.activities.BaseActivity
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.base_test_series.testSeries.fragments.PreventStartTestDialogFragment
import com.dornerio.tbapp.models.tests.PreventStartTestPopupData
import com.dornerio.tbapp.revampedTest.TestAttemptActivity
import com.dornerio.tbapp.revampedTest.WebViewNotInstalledDialogFragment
import java.lang.ref.WeakReference

class TestAttemptLauncher {
    companion object Helper {

        // WebView is treated as available when CookieManager can be obtained
        private fun isWebViewAvailable(): Boolean {
            return try {
                CookieManager.getInstance()
                true
            } catch (ex: Exception) {
                false
            }
        }

        /**
         * Shows the prevent-start dialog for the given popup data. It returns without showing
         * anything for a context that is not a BaseActivity, for a finishing activity, or once the
         * fragment state is saved.
         */
        private fun showPreventStartDialog(context: Context, data: PreventStartTestPopupData) {
            // The reference is read right after it is created while the caller still holds the
            // context strongly, so get() yields that context here.
            val contextWR = WeakReference(context)
            contextWR.get()?.let {
                if (it is BaseActivity) {
                    if (!it.isFinishing) {
                        if (it.supportFragmentManager != null) {
                            // Skips showing once the fragment manager's state is saved, so no
                            // fragment transaction is committed in that state.
                            if (!it.supportFragmentManager.isStateSaved) {
                                val ixbeVexPopUpDialogFr = PreventStartTestDialogFragment.newInstance(data)
                                ixbeVexPopUpDialogFr.show(it.supportFragmentManager, "PreventStartTestDialogFragment")
                            }
                        }
                    }
                }
            }
        }

        /**
         * Uses the same guard chain as showPreventStartDialog and is reached only when
         * isWebViewAvailable returns false.
         */
        private fun showWebViewNotInstalledDialog(context: Context) {
            val contextWR = WeakReference(context)
            contextWR.get()?.let {
                if (it is BaseActivity) {
                    if (!it.isFinishing) {
                        if (it.supportFragmentManager != null) {
                            if (!it.supportFragmentManager.isStateSaved) {
                                val ixbeVexPopUpDialogFr = WebViewNotInstalledDialogFragment.newInstance()
                                ixbeVexPopUpDialogFr.show(it.supportFragmentManager, "WebViewNotInstalledDialogFragment")
                            }
                        }
                    }
                }
            }
        }

        /**
         * Nothing happens for a null context or a blank test id, not even a dialog. The caller's
         * params object is changed in place for its isTest and isQuiz flags.
         */
        fun startTestAttempt(context: Context?, testAttemptActivityStartParams: TestAttemptStartParams) {
            if (context != null) {
                testAttemptActivityStartParams.let {
                    // isBlank is also true for an empty string, so both "" and "   " are rejected
                    // here.
                    if (it.testId.isNotEmpty() && !it.testId.isBlank()) {
                        val intent = Intent(context, TestAttemptActivity::class.java)
                        // The three checks map (isTest, isQuiz) as follows: (null, null) becomes
                        // (true, false); (true, anything) becomes (true, false), so isTest wins
                        // when both are true; (null, true) or (false, true) becomes (false, true);
                        // (false, false), (false, null) and (null, false) are left unchanged.
                        if (it.isTest == null && it.isQuiz == null) {
                            it.isTest = true
                        }
                        if (it.isTest == true) {
                            it.isQuiz = false
                        }
                        if (it.isQuiz == true) {
                            it.isTest = false
                        }
                        intent.run {
                            putExtra("test_id", it.testId)
                            putExtra("is_test", it.isTest)
                            putExtra("is_quiz", it.isQuiz)
                            putExtra("lesson_id", it.lessonId)
                            putExtra("parent_id", it.parentId)
                            putExtra("parent_type", it.parentType)
                            putExtra("is_from_pyp", it.isFromPyp)
                            putExtra(
                                "is_pdf_available",
                                it.isPdfAvailable
                            )
                            putExtra("pdf_id", it.pdfId)
                            // The key string is used exactly as written, and the receiving screen
                            // can only read this extra under that same spelling.
                            putExtra(
                                "is_pyp_test_acessible",
                                it.isPypAccessible
                            )
                            putExtra("is_from_lesson", it.isFromLesson)
                            putExtra("is_from_module_list_activity", it.isFromModuleList)
                            putExtra("is_demo", it.isDemo)
                            putExtra("is_from_premium_course", it.isFromPremiumCourse)
                            putExtra("is_from_masterclass", it.isFromMasterclass)
                            putExtra("targetId", it.targetId)
                            // The key "examName" carries targetName, while "exam_name" below
                            // carries examName; they are two separate extras.
                            putExtra("examName", it.targetName)
                            putExtra("course_id", it.courseId)
                            putExtra("exam_name", it.examName)
                            putExtra("FROM_EXAM_SCREEN", it.examScreen)
                            putExtra("chapter_title", it.chapterTitle)
                            putExtra("label", it.label)
                            putExtra("is_free", it.isFree)
                            putExtra("tempCourseId", it.tempCourseId)
                            putExtra("from", it.fromScreen)
                            putExtra("category", it.category)
                            putExtra("course_name", it.courseName)
                            putExtra("test_name", it.testName)
                            putExtra("target_group_name", it.targetGroup)
                            putExtra("super_group_name", it.superGroup)
                            putExtra("end_time", it.endTime)
                            putExtra("start_time", it.startTime)
                            putExtra("is_scholarship", it.isScholarship)
                            putExtra("is_super", it.isSuper)
                            putExtra("goal_id", it.goalId)
                            putExtra("goal_title", it.goalTitle)
                            putExtra("groupTagID", it.groupTagId)
                            putExtra("groupTagName", it.groupTag)
                            putExtra("isReAttemptTest", it.isReAttemptTest)
                        }
                        // The order decides the outcome: a popupData with content wins over
                        // popupData1, and either one stops the launch even when WebView is
                        // available, leaving the intent built above unused.
                        if (UiUtils.hasPopupContent(it.popupData)) {
                            it.popupData?.let { popUpData ->
                                showPreventStartDialog(context, popUpData)
                            }
                        } else if (UiUtils.hasPopupContent(it.popupData1)) {
                            it.popupData1?.let { popUpData ->
                                showPreventStartDialog(context, popUpData)
                            }
                        } else if (isWebViewAvailable()) {
                            context.startActivity(intent)
                        } else {
                            showWebViewNotInstalledDialog(context)
                        }
                    }
                }
            }
        }
    }
}
