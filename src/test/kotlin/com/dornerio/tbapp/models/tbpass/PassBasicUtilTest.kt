/*
 * Checks PassBasicUtil's day and hour counts, and the isUnderValidity extension, against expiry
 * dates set some hours from the current clock, including a null date.
 */
package com.dornerio.tbapp.models.tbpass

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Date

/** Passes: days and hours left on a pass, and whether it is still valid. */
class PassBasicUtilTest {
    private val hour = 3_600_000L
    private fun inHours(h: Double) = Date(System.currentTimeMillis() + (h * hour).toLong())

    @Test
    fun daysLeftCountAnyStartedDay() {
        // 49 hours is two days and one started hour, so three days count; 36 hours past gives -1,
        // not -2.
        assertEquals(3, PassBasicUtil.getPassDaysLeft(inHours(49.0)))
        assertEquals(-1, PassBasicUtil.getPassDaysLeft(inHours(-36.0)))
        assertEquals(0, PassBasicUtil.getPassDaysLeft(null))
    }

    @Test
    fun hoursLeftCountTheStartedHour() {
        assertEquals(6, PassBasicUtil.getPassHoursLeft(inHours(5.5)))
        assertEquals(0, PassBasicUtil.getPassHoursLeft(null))
    }

    @Test
    fun passIsValidUntilItsExpiry() {
        assertTrue(inHours(1.0).isUnderValidity())
        assertFalse(inHours(-1.0).isUnderValidity())
        assertFalse((null as Date?).isUnderValidity())
    }
}
