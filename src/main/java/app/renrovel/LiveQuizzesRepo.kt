/*
 * Builds the display state for one quiz or test. getQuizResponse loads the server overview and the
 * student's event record in parallel on the IO dispatcher. applyQuizState then takes a single
 * timestamp and derives the registered, available, started, ended, expired and result-out flags
 * onto the response. resolveCtaString and buildDateLabel read only those flags, so they must run
 * after the flags are set. logTestStatus is a separate path that waits on a query through
 * LivePanelRepo.
 */
package app.renrovel

import android.content.res.Resources
import app.quiz.support.AppUtils
import app.testseries.attempted.LivePanelRepo
import com.dornerio.tbapp.android.ui.activities.stateHandling.models.response.quiz.QuizResponse
import com.dornerio.tbapp.android.ui.activities.stateHandling.models.response.quiz.QuizResponseData
import com.dornerio.tbapp.libs.DateUtils2
import com.dornerio.tbapp.models.events.EventGsonStudent
import com.dornerio.tbapp.network.BaseRepository
import com.dornerio.tbapp.repo.repositories.StudentDataRepository
import com.dornerio.tbapp.resource_module.R
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

/**
 * resources is passed only to the LivePanelRepo used by logTestStatus.
 */
class LiveQuizzesRepo(
    resources: Resources
) : BaseRepository() {

    /**
     * Built from the retrofit instance inherited from BaseRepository.
     */
    private val api: QuizApi = retrofit.create(QuizApi::class.java)

    /**
     * Read again at each refresh (applyQuizState); every check of that refresh compares against
     * this one instant.
     */
    private lateinit var serverTime: Date

    /**
     * Supplies the student event record whose tests list decides isQuizRegistered.
     */
    private var testRepo = StudentDataRepository()

    private val stringResolver = LivePanelRepo(resources)

    /**
     * Conditions are checked in order, so the first match wins. Example: a live, unattempted test
     * that is registered, not started and not expired skips every time-based branch and ends on
     * registered. Only the live branches can fall through and leave -1, as with a live,
     * unattempted test that has started but is neither registered nor available.
     */
    private fun resolveCtaString(
        isQuizRegistered: Boolean,
        availability: Boolean,
        isQuizEnded: Boolean,
        isQuizStarted: Boolean,
        isQuizExpired: Boolean,
        isAttempted: Boolean,
        isResultOut: Boolean,
        istestLive: Boolean,
        isQuiz: Boolean
    ): Int {
        var ctaString = -1
        if (istestLive) {
            if (isAttempted) {
                if (!isQuizRegistered && !isQuizStarted) {
                    ctaString = R.string.register
                } else if (isQuizStarted && !isResultOut) {
                    ctaString = R.string.check_status
                } else if (isResultOut && !isQuizExpired) {
                    ctaString = R.string.view_results
                } else if (isQuizExpired) {
                    ctaString =
                        if (isQuiz) {
                            R.string.quiz_expired
                        } else {
                            R.string.test_expired
                        }
                } else if (isQuizRegistered) {
                    ctaString = R.string.registered
                }
            } else {
                if (!isQuizRegistered && !isQuizStarted) {
                    ctaString = R.string.register
                } else if (availability && isQuizStarted && !isQuizEnded) {
                    ctaString =
                        if (isQuiz) {
                            R.string.start_quiz
                        } else {
                            R.string.start_test
                        }
                } else if (isQuizEnded && !isQuizExpired) {
                    ctaString =
                        if (isQuiz) {
                            R.string.quiz_over
                        } else {
                            R.string.test_over
                        }
                } else if (isQuizExpired) {
                    ctaString =
                        if (isQuiz) {
                            R.string.quiz_expired
                        } else {
                            R.string.test_expired
                        }
                } else if (isQuizRegistered) {
                    ctaString = R.string.registered
                }
            }
        } else {
            // Non-live tests always get a string here and never get register or registered. An
            // attempted test whose results are not out and that has not expired gets the start
            // string again.
            if (isAttempted) {
                if (isResultOut && !isQuizExpired) {
                    ctaString = R.string.view_results
                } else if (isQuizExpired) {
                    ctaString = if (isQuiz) {
                        R.string.quiz_expired
                    } else {
                        R.string.test_expired
                    }
                } else {
                    ctaString = if (isQuiz) {
                        R.string.start_quiz
                    } else {
                        R.string.start_test
                    }
                }
            } else {
                ctaString = if (isQuizExpired) {
                    if (isQuiz) {
                        R.string.quiz_expired
                    } else {
                        R.string.test_expired
                    }
                } else {
                    if (isQuiz) {
                        R.string.start_quiz
                    } else {
                        R.string.start_test
                    }
                }
            }
        }
        return ctaString
    }

    private suspend fun fetchQuizOverview(
        testId: String
    ) = api.fetchOverview(testId)


    /**
     * Adds 30 minutes, so an end time of 10:00 becomes 10:30. The result may be null, and
     * isAfterGrace handles that case.
     */
    private fun addGraceWindow(
        date: Date
    ) = DateUtils2.addDuration(
        initialTime = date,
        duration = 30,
        timeUnit = TimeUnit.MINUTES
    )

    /**
     * Fetches the student's event record; applyQuizState treats its tests list as the ids of
     * registered tests.
     */
    private suspend fun fetchStudentRegistration() = testRepo.getStudentEvent()

    /**
     * Gives null for non-live tests and for any day count outside 0..15. A count from 1 to 15
     * gives whole days, with the singular for exactly 1 (for example "Quiz Ends in 1 day"). A
     * count of 0 gives AppUtils.durationText between now and the target time.
     */
    private fun buildDateLabel(
        data: QuizResponseData,
        isQuiz: Boolean
    ): String? {
        return if (data.testDetails.isLive) {
            if (data.isQuizAvailable && data.isQuizStarted && (!data.isQuizEnded)) {
                // Compares the end time against the device clock, read again here rather than
                // taken from serverTime.
                when (val days =
                    DateUtils2.daysBetween(
                        AppUtils.parseServerTime(data.testDetails.endTime),
                        Calendar.getInstance().time
                    )) {
                    in 1..15 -> {
                        when (days) {
                            1 -> if (isQuiz) "Quiz Ends in $days day" else "Test Ends in $days day"
                            else -> if (isQuiz) "Quiz Ends in $days days" else "Test Ends in $days days"
                        }
                    }
                    0 -> if (isQuiz) {
                        "Quiz Ends in ${
                            AppUtils.durationText(Calendar.getInstance().time, AppUtils.parseServerTime(data.testDetails.endTime))
                        }"
                    } else {
                        "Test Ends in ${
                            AppUtils.durationText(Calendar.getInstance().time, AppUtils.parseServerTime(data.testDetails.endTime))
                        }"
                    }
                    else -> null
                }
            } else if (data.isQuizAvailable && !data.isQuizStarted) {
                // This branch is reached only when the test is available but not started. An
                // available, ended test, or one that is not available, gets no label.
                when (val days =
                    DateUtils2.daysBetween(
                        AppUtils.parseServerTime(data.testDetails.startTime),
                        Calendar.getInstance().time
                    )) {
                    in 1..15 -> {
                        when (days) {
                            1 -> if (isQuiz) "Quiz Starts in $days day" else "Test Starts in $days day"
                            else -> if (isQuiz) "Quiz Starts in $days days" else "Test Starts in $days days"
                        }
                    }
                    0 -> if (isQuiz) {
                        "Quiz Starts in ${
                            AppUtils.durationText(Calendar.getInstance().time, AppUtils.parseServerTime(data.testDetails.startTime))
                        }"
                    } else {
                        "Test Starts in ${
                            AppUtils.durationText(Calendar.getInstance().time, AppUtils.parseServerTime(data.testDetails.startTime))
                        }"
                    }
                    else -> null
                }
            } else null
        } else null
    }

    /**
     * Needs an exact string match, and an empty list means not registered.
     */
    private fun isRegistered(
        ids: List<String>,
        testId: String
    ) = ids.contains(testId)

    // True once the server time is past the given time plus the 30 minute grace window.
    private fun isAfterGrace(
        orignalTime: Date
    ) = addGraceWindow(orignalTime)?.let {
        // If addGraceWindow returns null, the elvis gives false, so results count as not out.
        serverTime.after(
            it
        )
    } ?: false

    private fun applyQuizState(
        response: QuizResponse,
        student: EventGsonStudent,
        testId: String,
        isQuiz: Boolean
    ): QuizWithRegistration {
        // Must be assigned before isAfterGrace runs below, since reading an unset lateinit
        // property throws.
        serverTime = DateUtils2.now()
        // If the record has no tests list, isQuizRegistered keeps whatever value the server
        // response carried.
        student.data.tests?.let {
            response.data.isQuizRegistered =
                isRegistered(
                    ids = it,
                    testId = testId
                )
        }
        val quizStartTime = AppUtils.parseServerTime(response.data.testDetails.startTime)
        val quizEndTime = AppUtils.parseServerTime(response.data.testDetails.endTime)
        val quizAvailFrom = AppUtils.parseServerTime(response.data.testDetails.availFrom)
        val quizAvailTill = AppUtils.parseServerTime(response.data.testDetails.availTill)
        // With an end time of 10:00, results count as out only after 10:30.
        val isResultOut = isAfterGrace(quizEndTime)
        // Both comparisons are strict. With availTill at 10:00 and serverTime exactly 10:00, the
        // test is neither available nor expired.
        response.data.isQuizAvailable = serverTime.after(quizAvailFrom) && serverTime.before(quizAvailTill)
        response.data.isQuizEnded = serverTime.after(quizEndTime)
        response.data.isQuizStarted = serverTime.after(quizStartTime)
        response.data.isQuizExpired = serverTime.after(quizAvailTill)
        response.data.isResultOut = isResultOut
        // Flags are passed by position, and their order must match the resolveCtaString
        // parameters.
        response.data.cta = resolveCtaString(
            response.data.isQuizRegistered,
            response.data.isQuizAvailable,
            response.data.isQuizEnded,
            response.data.isQuizStarted,
            response.data.isQuizExpired,
            response.data.submission.isAttempted,
            response.data.isResultOut,
            response.data.testDetails.isLive,
            isQuiz
        )
        // Runs after the flags above are set, because buildDateLabel reads isQuizAvailable,
        // isQuizStarted and isQuizEnded from the same data.
        response.data.dateToShow = buildDateLabel(
            data = response.data,
            isQuiz = isQuiz
        )
        return QuizWithRegistration(
            quizzesDetailsResponse = response,
            quizzesRegistration = student
        )
    }

    suspend fun getQuizResponse(
        testId: String,
        isQuiz: Boolean
    ) = withContext(ioDispatcher) {
        // Both requests start before either is awaited, so they overlap. If either one fails, the
        // exception comes out of withContext.
        val quizDetails = async { fetchQuizOverview(testId) }
        val student = async {
            fetchStudentRegistration()
        }

        applyQuizState(
            response = quizDetails.await(),
            student = student.await(),
            testId = testId,
            isQuiz = isQuiz
        )
    }

    /**
     * blockingGet holds the IO dispatcher thread until the query yields a value, and that value is
     * returned.
     */
    suspend fun logTestStatus(
        testId: String,
        label: String
    ) = withContext(ioDispatcher) {
        stringResolver.queryByIdAndType(
            id = testId,
            type = label
        ).blockingGet()
    }
}
