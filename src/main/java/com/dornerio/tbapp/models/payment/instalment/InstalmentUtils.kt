/*
 * Works out how many hours remain until a plan's single due instalment.
 */
package com.dornerio.tbapp.models.payment.instalment

import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.libs.DateUtils2
import java.util.Date

class InstalmentUtils {
	companion object {

		// twelve hours in milliseconds
		const val TWELVE_DAYS_IN_SECONDS = 60 * 60 * 12 * 1000

        /**
         * 24 × 5 = 120 hours.
         */
        const val FIVE_DAYS_IN_HOURS = 24 * 5

        /**
         * Returns 0 when no payment is due and -1 when two or more are due. With exactly one due
         * id, it uses the unpaid instalment whose id matches, and the result stays 0 if none
         * matches.
         */
        fun findNumberOfHoursDue(instalmentDetails: InstalmentDetails): Int {
            var numberOfHoursDue = 0
            when (instalmentDetails.duePayments.size) {
                0 ->
                    numberOfHoursDue = 0
                1 -> {
                    val dueId = instalmentDetails.duePayments[0]
                    var count =0
                    instalmentDetails.instalmentPayments.forEach {
                        count++
                        count.toString()
                        if (it.instalmentId == dueId && it.status == "unpaid") {
                            val installmentDueDate = AppUtils.parseServerTime(it.dueOn)
                            numberOfHoursDue = DateUtils2.hoursBetween(Date(), installmentDueDate)
                            // When compareDates gives -1 for the due date against now, the hours
                            // are forced negative whatever sign hoursBetween returned, so 30
                            // becomes -30.
                            if (AppUtils.compareDates(installmentDueDate, Date()) == -1)
                                numberOfHoursDue = -(Math.abs(numberOfHoursDue))
                        }
                    }

                }
                else ->
                    numberOfHoursDue = -1
            }
            return numberOfHoursDue
        }
    }




}
