/*
 * Checks how InstalmentText names the instalments being paid and when it calls one overdue. The
 * overdue rule is tested against a two-instalment plan whose unpaid instalment falls due a set
 * number of hours from the real clock.
 */
package app.payment

import com.dornerio.tbapp.models.payment.instalment.Instalment
import com.dornerio.tbapp.models.payment.instalment.InstalmentDetails
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import com.dornerio.tbapp.Screens.serverTime
import org.junit.Test

/** EMI payments: how the instalments being paid are named, and when a due instalment is overdue. */
class InstalmentTextTest {
    /**
     * Instalment a is paid and dated 700 hours back. Instalment b is unpaid and dated dueInHours
     * from now in the backend's UTC format. duePayments lists b unless due says otherwise.
     */
    private fun plan(graceDays: Int, dueInHours: Int, due: List<String> = listOf("b")) = InstalmentDetails(
        _id = "emi", totalCost = 1000.0, paidAmount = 500.0, status = "active",
        instalmentPayments = mutableListOf(
            Instalment("a", 500.0, 500.0, 0.0, 0.0, 30, "", "paid", serverTime(-700), "", 1),
            Instalment("b", 500.0, 0.0, 500.0, 0.0, 30, "", "unpaid", serverTime(dueInHours), "", 2)
        ),
        pendingAmount = 500.0, duePayments = ArrayList(due), productId = "p", productName = "Course",
        gracePeriod = graceDays, totalAmountToPay = 500, emiPlanId = "plan"
    )

    @Test
    fun oneOrTwoInstalmentsAreNamedEachWithTheLastOneCalledLast() {
        // Ordinals keep 12th for the teens and 22nd past them. With the last flag set, the final
        // index in the list reads Last.
        assertEquals("2nd Instalment", InstalmentText.formatInstalmentIndexes(arrayListOf(2), false))
        assertEquals("Last Instalment", InstalmentText.formatInstalmentIndexes(arrayListOf(3), true))
        // Two indexes are joined with & and take the plural Instalments.
        assertEquals("1st & 3rd Instalments", InstalmentText.formatInstalmentIndexes(arrayListOf(1, 3), false))
        assertEquals("2nd & Last Instalments", InstalmentText.formatInstalmentIndexes(arrayListOf(2, 3), true))
        assertEquals("12th Instalment", InstalmentText.formatInstalmentIndexes(arrayListOf(12), false))
        assertEquals("22nd Instalment", InstalmentText.formatInstalmentIndexes(arrayListOf(22), false))
    }

    @Test
    fun threeOrMoreInstalmentsAreNamedAsARange() {
        // Three or more indexes collapse to first to last, whatever lies between.
        assertEquals("2nd to 4th Instalments", InstalmentText.formatInstalmentIndexes(arrayListOf(2, 3, 4), false))
        assertEquals("1st to Last Instalments", InstalmentText.formatInstalmentIndexes(arrayListOf(1, 2, 3), true))
    }

    @Test(expected = IllegalArgumentException::class)
    fun noInstalmentToNameIsAnError() {
        InstalmentText.formatInstalmentIndexes(arrayListOf(), false)
    }

    @Test
    fun dueInstalmentIsOverdueOnlyPastItsDateAndWithinTheGracePeriod() {
        // A two-day grace is 48 hours. Being 30 hours past due counts as overdue, while 50 hours
        // past or 30 hours ahead does not. Two due payments does not count either.
        assertTrue(InstalmentText.isInstalmentOverdue(plan(graceDays = 2, dueInHours = -30)))
        assertFalse(InstalmentText.isInstalmentOverdue(plan(graceDays = 2, dueInHours = -50)))
        assertFalse(InstalmentText.isInstalmentOverdue(plan(graceDays = 2, dueInHours = 30)))
        assertFalse(InstalmentText.isInstalmentOverdue(plan(graceDays = 2, dueInHours = -30, due = listOf("a", "b"))))
    }
}
