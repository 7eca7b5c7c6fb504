/*
 * Passes ISO-8601 UTC instants as strings, and a class summary parsed by Gson, to
 * ClassProgressHelper.
 */
package app.helper

import com.dornerio.tbapp.models.selvoLia.ClassSummary
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Enrolled course dashboard: when a module opens, and how many of a section's modules are done. */
class ClassProgressHelperTest {
    @Test
    fun moduleOpensOnlyAfterItsStartUnlessAvailableNow() {
        val start = "2024-03-10T10:00:00Z"
        assertTrue(ClassProgressHelper.isAvailable("2024-03-10T10:00:01Z", start))
        // The start itself does not open the module: the check is strictly after.
        assertFalse(ClassProgressHelper.isAvailable(start, start))
        assertFalse(ClassProgressHelper.isAvailable("2024-03-10T09:59:59Z", start))
        // availableNow opens the module even a second before the start.
        assertTrue(ClassProgressHelper.isAvailable("2024-03-10T09:59:59Z", start, availableNow = true))
    }

    @Test
    fun completedModulesAreCountedInTheMatchingSectionOnly() {
        val summary = Gson().fromJson(
            """{"classId":"c","sections":[
                {"id":"s1","modules":[{"id":"m1","status":"complete"},{"id":"m2","status":"inProgress"},{"id":"m3","status":"complete"}]},
                {"id":"s2","modules":[{"id":"m4","status":"complete"}]},
                {"id":"s3"}]}""",
            ClassSummary::class.java
        )
        // s1 has m1 and m3 complete and m2 in progress; m4 belongs to s2 and is not counted here.
        assertEquals(2, ClassProgressHelper.countCompletedModules(summary, "s1"))
        assertEquals(1, ClassProgressHelper.countCompletedModules(summary, "s2"))
        // s3 has no modules key, and still yields 0.
        assertEquals(0, ClassProgressHelper.countCompletedModules(summary, "s3"))
        assertEquals(0, ClassProgressHelper.countCompletedModules(null, "s1"))
    }
}
