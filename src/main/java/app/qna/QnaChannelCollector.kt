/*
 * invoke starts two child coroutines in the given scope for NavigationHub and NavigationEvent. It
 * then loops over QnaEventBus in the calling coroutine itself, so it suspends until that channel
 * closes or the scope is cancelled. Each loop consumes values as they arrive. A destination or
 * type without a branch in its when is skipped without effect.
 */
package app.qna

import android.content.Context
import app.testattempt.TestAttemptLauncher
import app.testattempt.TestAttemptStartParams
import com.dornerio.tbapp.models.common.pyp.Target
import com.dornerio.tbapp.models.tests.startbundles.TestQuestionsActivityBundle
import com.dornerio.tbapp.pyp_submodule.IndividualYearWisePaperActivity
import events.QnaEventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import navigation.NavigationEvent
import navigation.NavigationHub

/**
 * Drains the question page's three request channels (NavigationHub, NavigationEvent,
 * QnaEventBus) and opens the screen each (context, payload, target) triple asks for. Triples whose
 * first value is not a Context, or whose payload is not the expected type, are dropped.
 */
class QnaChannelCollector : suspend (CoroutineScope) -> Unit {
    /**
     * Returns only when the QnaEventBus loop ends; the two launched loops keep running for as long
     * as the scope lives.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        scope.launch {
            for ((ctx, payload, destination) in NavigationHub.channel) {
                // continue moves on to the next triple instead of ending the loop.
                val context = ctx as? Context ?: continue
                when (destination) {
                    NavigationHub.Destination.START_YEAR_WISE_PAPER_ACTIVITY -> (payload as? Target)?.let {
                        IndividualYearWisePaperActivity.launch(context, it.id, it.properties?.title)
                    }
                }
            }
        }
        scope.launch {
            for ((ctx, payload, type) in NavigationEvent.channel) {
                val context = ctx as? Context ?: continue
                when (type) {
                    // Both flags come from isQuiz(). For a quiz this gives isTest false and isQuiz
                    // true; for any other test it gives the reverse.
                    NavigationEvent.Type.START_TESTS_AND_QUIZZES -> (payload as? TestQuestionsActivityBundle)?.let {
                        val test = it.testSeries
                        TestAttemptLauncher.startTestAttempt(
                            context,
                            TestAttemptStartParams(
                                testId = test.id, isTest = !test.isQuiz(), isQuiz = test.isQuiz(),
                                testName = test.title, fromScreen = it.label
                            )
                        )
                    }
                }
            }
        }
        for ((ctx, payload, type) in QnaEventBus.channel) {
            val context = ctx as? Context ?: continue
            when (type) {
                // The payload is a bare test id, always started as a test (not a quiz) flagged as
                // coming from previous papers.
                QnaEventBus.EventType.START_PYP_TEST_WITH_TEST_ID -> (payload as? String)?.let { testId ->
                    TestAttemptLauncher.startTestAttempt(
                        context,
                        TestAttemptStartParams(testId = testId, isTest = true, isQuiz = false, isFromPyp = true)
                    )
                }
            }
        }
    }
}
