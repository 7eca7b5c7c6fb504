package app.valtara

import analysis.holders.BaseTestSeriesModule
import analysis.holders.BaseTestSeriesModule.ActivityTarget
import android.content.Context
import app.testattempt.TestAttemptLauncher
import app.testattempt.TestAttemptStartParams
import com.dornerio.tbapp.android.ui.activities.attemptedTests.AttemptedTestActivity
import com.dornerio.tbapp.android.ui.activities.nordarel.NordaRelActivity
import com.dornerio.tbapp.android.ui.activities.testSeries.PririRiaActivity
import com.dornerio.tbapp.android.ui.activities.testSeriesSections.TestSeriesSectionsActivity
import com.dornerio.tbapp.models.bundles.TBPassBottomSheetBundle
import com.dornerio.tbapp.models.bundles.TalneVikBottomSheetBundle
import com.dornerio.tbapp.models.livePanel.model.TestSeries
import com.dornerio.tbapp.models.onboarding.models.TargetSuperGroup
import com.dornerio.tbapp.models.testSeriesSections.models.LatestTestSeries
import com.dornerio.tbapp.models.tests.DataForReattemptingTest
import com.dornerio.tbapp.search.SearchActivity
import com.dornerio.tbapp.test.analysis2.TestAnalysis2Activity
import kotlinx.coroutines.CoroutineScope

/**
 * Drains [BaseTestSeriesModule.eventFlow]: each (context, payload, target) triple of the test
 * series screens opens the screen or sheet its target names, with the payload its senders give.
 */
internal class BaseTestSeriesChannelCollector : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        for ((ctx, payload, target) in BaseTestSeriesModule.eventFlow) {
            // Events whose context is not a Context, or whose payload is not the target's type,
            // open nothing.
            val context = ctx as? Context ?: continue
            when (target) {
                ActivityTarget.START_TEST_SERIES_SECTION_ACTIVITY -> when (payload) {
                    is LatestTestSeries -> TestSeriesSectionsActivity.launchForTestSeries(context, payload.id)
                    is TestSeries -> TestSeriesSectionsActivity.launchForLiveTestSeries(context, payload)
                }

                ActivityTarget.START_PASS_PRO_BOTTOM_SHEET -> if (payload is TalneVikBottomSheetBundle) {
                    AppDialogLauncher.openTalneVikBottomSheet(context, payload)
                }

                ActivityTarget.START_TB_PASS_BOTTOM_SHEET -> if (payload is TBPassBottomSheetBundle) {
                    AppDialogLauncher.showTbPassAsCombined(context, payload)
                }

                // The payload is only the sender's screen name; the exams screen lists the
                // student's exams and adds more.
                ActivityTarget.START_ADD_EXAMS_ACTIVITY -> NordaRelActivity.launch(context)

                ActivityTarget.START_TEST_ANALYSIS_ACTIVITY -> if (payload is String) {
                    TestAnalysis2Activity.startWithTestAttempt(context, payload)
                }

                // The reattempt dialog sends (test id, is a test), the analysis screens the
                // whole reattempt data.
                ActivityTarget.START_TEST_ATTEMPT_ACTIVITY_FOR_REATTEMPT -> {
                    val params = when (payload) {
                        is DataForReattemptingTest -> TestAttemptStartParams(
                            testId = payload.testId, isTest = payload.isTest, isQuiz = !payload.isTest,
                            testName = payload.testName, pdfId = payload.pdfID,
                            fromScreen = payload.fromScreen, isReAttemptTest = true
                        )
                        is Pair<*, *> -> (payload.first as? String)?.let { testId ->
                            val isTest = payload.second as? Boolean ?: true
                            TestAttemptStartParams(
                                testId = testId, isTest = isTest, isQuiz = !isTest, isReAttemptTest = true
                            )
                        }
                        else -> null
                    }
                    if (params != null) TestAttemptLauncher.startTestAttempt(context, params)
                }

                // (quiz list, target id, exam name) of an exam's attempted tests.
                ActivityTarget.START_ATTEMPTED_TEST_ACTIVITY -> if (payload is Triple<*, *, *>) {
                    AttemptedTestActivity.startForExam(
                        context, payload.first as? Boolean ?: false,
                        payload.second as? String ?: "", payload.third as? String ?: ""
                    )
                }

                // (goal id, goal name) of a purchased goal's attempted tests.
                ActivityTarget.START_ATTEMPTED_TEST_FOR_SUPER_ACTIVITY -> if (payload is Pair<*, *>) {
                    AttemptedTestActivity.startForGoal(
                        context, payload.first as? String ?: "", payload.second as? String ?: ""
                    )
                }

                ActivityTarget.START_SEARCH_ACTIVITY -> SearchActivity.open(context, payload as? String ?: "")

                ActivityTarget.START_ENROLLED_STATE_TEST_SERIES ->
                    if (payload is TargetSuperGroup.Data.TargetCategory.Properties) {
                        PririRiaActivity.start(context, payload.id ?: "", payload.title ?: "")
                    }

                else -> { }
            }
        }
    }
}
