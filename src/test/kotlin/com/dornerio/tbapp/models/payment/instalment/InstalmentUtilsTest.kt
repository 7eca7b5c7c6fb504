/*
 * Checks InstalmentUtils.findNumberOfHoursDue against plans built by two helpers. Only an
 * instalment's id, status and due offset in hours, and the plan's list of due ids, change from
 * case to case. Due dates come from serverTime(dueInHours), so a count that depends on the clock
 * is checked as a small range rather than an exact number.
 */
package com.dornerio.tbapp.models.payment.instalment

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.dornerio.tbapp.Screens.serverTime
import org.junit.Test

/** EMI payments: how many hours are left to pay the one instalment that is due. */
class InstalmentUtilsTest {
    /**
     * Amounts, pass days and numbering are the same for every instalment here; only id, status and
     * dueOn differ.
     */
    private fun instalment(id: String, status: String, dueInHours: Int) = Instalment(
        instalmentId = id, amount = 500.0, paidAmount = 0.0, amountToPay = 500.0, minCost = 0.0,
        passDays = 30, transLogId = "", status = status, dueOn = serverTime(dueInHours), paidDate = "",
        installmentNumber = 1
    )

    /**
     * The due list holds instalment ids and is copied into an ArrayList; the vararg instalments
     * become the plan's instalment list.
     */
    private fun plan(due: List<String>, vararg instalments: Instalment) = InstalmentDetails(
        _id = "emi", totalCost = 1000.0, paidAmount = 0.0, status = "active",
        instalmentPayments = instalments.toMutableList(), pendingAmount = 1000.0,
        duePayments = ArrayList(due), productId = "p", productName = "Course", gracePeriod = 0,
        totalAmountToPay = 1000, emiPlanId = "plan"
    )

    @Test
    fun hoursDueCountOnlyTheSingleUnpaidDueInstalment() {
        val ahead = InstalmentUtils.findNumberOfHoursDue(plan(listOf("b"), instalment("a", "paid", 5), instalment("b", "unpaid", 50)))
        // The range 48..50 leaves slack for time passing between building the due date and
        // counting the hours left.
        assertTrue("hours left: $ahead", ahead in 48..50)
        val overdue = InstalmentUtils.findNumberOfHoursDue(plan(listOf("b"), instalment("b", "unpaid", -30)))
        assertTrue("overdue: $overdue", overdue in -30..-28)
        // A due id whose instalment is paid gives 0, as does an empty due list; two due ids give
        // -1.
        assertEquals(0, InstalmentUtils.findNumberOfHoursDue(plan(listOf("b"), instalment("b", "paid", 50))))
        assertEquals(0, InstalmentUtils.findNumberOfHoursDue(plan(emptyList(), instalment("b", "unpaid", 50))))
        assertEquals(-1, InstalmentUtils.findNumberOfHoursDue(plan(listOf("a", "b"), instalment("b", "unpaid", 50))))
    }
}
