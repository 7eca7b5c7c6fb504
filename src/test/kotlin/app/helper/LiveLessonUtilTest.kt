package app.helper

import org.junit.Assert.assertEquals
import org.junit.Test

/** Live classes and lessons: the live window of a lesson, and the accuracy and view counts shown on it. */
class LiveLessonUtilTest {
    private val start = "2024-03-10T10:00:00Z"
    private val end = "2024-03-10T11:00:00Z"

    private fun liveStatusAt(now: String) =
        LiveLessonUtil.getLessonStatusStartTime(true, start, null, end, now).status

    @Test
    fun liveLessonIsLiveStrictlyBetweenStartAndEnd() {
        assertEquals("WILL_BE_LIVE", liveStatusAt("2024-03-10T09:59:00Z"))
        assertEquals("IS_LIVE", liveStatusAt("2024-03-10T10:30:00Z"))
        assertEquals("WAS_LIVE", liveStatusAt("2024-03-10T11:00:00Z"))
        assertEquals(" ", LiveLessonUtil.getLessonStatusStartTime(true, start, null, end, null).status)
    }

    @Test
    fun accuracyIsShownAsAPercentTruncatedToOneDecimal() {
        assertEquals("85.6", LiveLessonUtil.formatPercent("0.8567"))
        // 0.29 * 100 is 28.999... in binary floating point; the percent is still 29
        assertEquals("29.0", LiveLessonUtil.formatPercent("0.29"))
    }

    @Test
    fun viewCountsFromTenThousandUseThousandSuffixes() {
        assertEquals("9999", LiveLessonUtil.formatCount(9999.0))
        assertEquals("12.3K", LiveLessonUtil.formatCount(12_399.0))
        assertEquals("1.5M", LiveLessonUtil.formatCount(1_560_000.0))
    }
}
