/*
 * Checks which button label TestSeriesCtaHelper picks for a live or a free test. Each test is
 * built by Gson from one JSON object whose curTime sets the moment being judged. The extra text
 * starts with a comma and lands after curTime, so it adds attempt fields such as status or
 * isRegistered. -1 is expected where no button is given.
 */
package app.helper

import com.dornerio.tbapp.models.testSeriesSections.models.sections.models.TestSeriesSectionTest
import com.dornerio.tbapp.resource_module.R
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test

/** Test series: which button a test in a series shows, from the server's times and the student's attempt. */
class TestSeriesCtaHelperTest {
    // Open all June; the live test runs 10:00-12:00 and its result is out 60 minutes after the end.
    private fun test(now: String, live: Boolean = true, extra: String = ""): TestSeriesSectionTest = Gson().fromJson(
        """{"availFrom":"2024-06-01T00:00:00Z","availTill":"2024-06-30T00:00:00Z",
           "startTime":"2024-06-15T10:00:00Z","endTime":"2024-06-15T12:00:00Z","analysisAfter":60,
           "isLive":$live,"isFree":true,"curTime":"$now"$extra}""",
        TestSeriesSectionTest::class.java
    )

    @Test
    fun liveTestAsksToRegisterBeforeItStarts() {
        // 09:00 is before the 10:00 start, so the label is Register, or Registered once
        // isRegistered is set.
        assertEquals(R.string.register, TestSeriesCtaHelper.getLiveCta(test("2024-06-15T09:00:00Z")))
        assertEquals(R.string.registered, TestSeriesCtaHelper.getLiveCta(test("2024-06-15T09:00:00Z", extra = ""","isRegistered":true""")))
    }

    @Test
    fun runningLiveTestStartsNowUntilAttempted() {
        // 11:00 falls inside 10:00-12:00, and a completed status turns Start now into Check
        // status.
        assertEquals(R.string.start_now, TestSeriesCtaHelper.getLiveCta(test("2024-06-15T11:00:00Z")))
        assertEquals(R.string.check_status, TestSeriesCtaHelper.getLiveCta(test("2024-06-15T11:00:00Z", extra = ""","status":"completed"""")))
    }

    @Test
    fun endedLiveTestShowsResultsOnlyOnceTheyAreOut() {
        val attempted = ""","status":"completed""""
        // At 12:30 the result, due 60 minutes after the 12:00 end, is not out yet. An attempt
        // shows Check status, and no attempt gets -1.
        assertEquals(R.string.check_status, TestSeriesCtaHelper.getLiveCta(test("2024-06-15T12:30:00Z", extra = attempted)))
        assertEquals(-1, TestSeriesCtaHelper.getLiveCta(test("2024-06-15T12:30:00Z")))
        // 13:30 is past 13:00, so results show. On 2 July the test is past availTill and gets -1
        // even though it was attempted.
        assertEquals(R.string.view_results, TestSeriesCtaHelper.getLiveCta(test("2024-06-15T13:30:00Z", extra = attempted)))
        assertEquals(-1, TestSeriesCtaHelper.getLiveCta(test("2024-07-02T00:00:00Z", extra = attempted)))
    }

    @Test
    fun freeTestResumesOrStartsAndShowsNothingOnceExpired() {
        val now = "2024-06-20T00:00:00Z"
        // A non-live test on 20 June, inside its window, shows Start test. It shows Resume quiz
        // when resumable on the QUIZ screen, and View results once completed.
        assertEquals(R.string.start_test, TestSeriesCtaHelper.getFreeCta(test(now, live = false)))
        assertEquals(R.string.resume_quiz, TestSeriesCtaHelper.getFreeCta(test(now, false, ""","isResumable":true,"screen":"QUIZ"""")))
        assertEquals(R.string.view_results, TestSeriesCtaHelper.getFreeCta(test(now, false, ""","status":"completed"""")))
        assertEquals(-1, TestSeriesCtaHelper.getFreeCta(test("2024-07-02T00:00:00Z", false, ""","status":"completed"""")))
    }
}
