/*
 * Checks MyDateUtils' date helpers with fixed inputs: building feed dates from a year, zero-based
 * month and day, stepping a feed date back one day, formatting a card's date, comparing moments by
 * calendar day, and reformatting date text.
 */
package com.dornerio.tbapp.ca_module.model

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Calendar
import java.util.GregorianCalendar

/** Current affairs news cards: the dates the card feed asks for, steps through and shows. */
class MyDateUtilsTest {
    @Test
    fun feedDatesUseShortYearsWithZeroBasedMonths() {
        // Month 0 is January and 2024 shortens to 24, giving 24/01/05.
        assertEquals("24/01/05", MyDateUtils.getDateInUrlFormat(2024, 0, 5))
        assertEquals("24-12-31", MyDateUtils.getDateInDashedFormat(2024, 11, 31))
    }

    @Test
    fun nextCardInTheFeedIsTheDayBefore() {
        // From 1 March 2024 the step back crosses into a leap-year February, landing on the 29th.
        assertEquals("24-02-29", MyDateUtils.getNextUrlDate("24-03-01"))
    }

    @Test
    fun cardShowsItsServeDateInFull() {
        assertEquals("09 March, 2024", MyDateUtils.getCardDisplayDate("24-03-09"))
    }

    @Test
    fun twoMomentsOfOneCalendarDayAreTheSameDate() {
        val morning = GregorianCalendar(2024, Calendar.MARCH, 9, 0, 10).time
        val night = GregorianCalendar(2024, Calendar.MARCH, 9, 23, 50).time
        val nextDay = GregorianCalendar(2024, Calendar.MARCH, 10, 0, 5).time
        assertTrue(MyDateUtils.compareDate(morning, night))
        // 23:50 and 00:05 are only 15 minutes apart but fall on different days.
        assertFalse(MyDateUtils.compareDate(night, nextDay))
    }

    @Test
    fun dateTextIsReformattedOrLeftAsItIsWhenItDoesNotParse() {
        assertEquals("09 Mar", MyDateUtils.dateFormatChange("24-03-09", MyDateUtils.dateFormatDash, "dd MMM"))
        assertEquals("yesterday", MyDateUtils.dateFormatChange("yesterday", MyDateUtils.dateFormatDash, "dd MMM"))
    }
}
