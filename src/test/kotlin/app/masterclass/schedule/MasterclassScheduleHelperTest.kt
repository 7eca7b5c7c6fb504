/*
 * Checks how MasterclassScheduleHelper summarises a series' day names, its Monday-first day strip,
 * and its check of the current time against a window.
 */
package app.masterclass.schedule

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Masterclass: how a series' class days are summed up, and its live window. */
class MasterclassScheduleHelperTest {
    @Test
    fun runOfDaysIsShownAsARangeAndAllSevenAsDaily() {
        // Input order and case are ignored, so mon, Tue and Wed form a three-day run shown as
        // Mon-Wed.
        assertEquals("Mon-Wed", MasterclassScheduleHelper.summarizeDays(listOf("Wed", "mon", "Tue")))
        assertEquals("Daily", MasterclassScheduleHelper.summarizeDays(listOf("Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun")))
        assertEquals("Fri", MasterclassScheduleHelper.summarizeDays(listOf("Fri")))
    }

    @Test
    fun daysWithGapsAreListedByTheirShortCodesMondayFirst() {
        // Sun, Thu and Mon leave gaps, so each gets its short code in Monday-first order. An
        // unknown name gives empty text.
        assertEquals("M,Th,Su", MasterclassScheduleHelper.summarizeDays(listOf("Sun", "Thu", "Mon")))
        assertEquals("", MasterclassScheduleHelper.summarizeDays(listOf("Someday")))
    }

    @Test
    fun dayStripMarksTheClassDaysMondayFirst() {
        // Monday comes first, so Mon at index 0, Wed at 2 and Sun at 6 are true.
        assertEquals(
            listOf(true, false, true, false, false, false, true),
            MasterclassScheduleHelper.buildDayStates(listOf("Sun", "Wed", "Mon")).map { it.second }
        )
    }

    @Test
    fun seriesIsLiveOnlyStrictlyInsideItsWindow() {
        // The real clock is used, so the windows reach far into the past and the future. An
        // unparsable start gives false.
        assertTrue(MasterclassScheduleHelper.isNowBetween("2001-01-01T00:00:00Z", "2999-01-01T00:00:00Z"))
        assertFalse(MasterclassScheduleHelper.isNowBetween("2999-01-01T00:00:00Z", "2999-02-01T00:00:00Z"))
        assertFalse(MasterclassScheduleHelper.isNowBetween("not a time", "2999-01-01T00:00:00Z"))
    }
}
