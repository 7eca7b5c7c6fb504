/*
 * Checks that TimeUtils.parseDate reads backend timestamps as UTC, including fractional seconds.
 */
package app.util2

import org.junit.Assert.assertEquals
import org.junit.Test

class TimeUtilsTest {
    @Test
    fun serverTimestampsAreReadAsUtc() {
        assertEquals(86_400_000L, TimeUtils.parseDate("1970-01-02T00:00:00Z")!!.time)
        assertEquals(86_400_250L, TimeUtils.parseDate("1970-01-02T00:00:00.250Z")!!.time)
        // A year-one timestamp is expected as 0 ms.
        assertEquals(0L, TimeUtils.parseDate("0001-01-01T00:00:00Z")!!.time)
    }
}
