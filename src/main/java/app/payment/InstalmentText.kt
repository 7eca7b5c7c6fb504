/*
 * Builds display text and labels for instalment payments: ordinal ranges such as "2nd to 4th
 * Instalments", a state label chosen from the current EMI event, and an overdue check against the
 * grace period. All functions sit on the companion object and keep no state. The ordinal
 * formatting relies on the private suffix helper. The overdue check parses server time through
 * AppUtils and measures hours through DateUtils2.
 */
package app.payment

import allpayments.viewmodel.AllPaymentsViewModel
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.libs.DateUtils2
import com.dornerio.tbapp.models.payment.ToPurchaseModel
import com.dornerio.tbapp.models.payment.instalment.InstalmentDetails
import java.util.Date
import kotlin.math.abs

class InstalmentText {
    companion object {
        /**
         * Only the first and last elements are read, so middle numbers never appear in the text.
         * With isLast, the last number is replaced by the word Last. Examples: [3] gives "3rd
         * Instalment", [3,4] gives "3rd & 4th Instalments", [2,3,4] gives "2nd to 4th
         * Instalments", and [2,3,4] with isLast gives "2nd to Last Instalments".
         */
        fun formatInstalmentIndexes(index: ArrayList<Int>, isLast: Boolean): String {
            return when (index.size) {
                0 -> {
                    // An empty list throws rather than returning any text.
                    throw IllegalArgumentException("Instalment index can not be zero.")
                }
                1 -> {
                    if (isLast) {
                        "Last Instalment"
                    } else {
                        "${index[0]}${getOrdinalSuffix(index[0])} Instalment"
                    }
                }
                2 -> {
                    if (isLast) {
                        "${index[0]}${getOrdinalSuffix(index[0])} & Last Instalments"
                    } else {
                        val firstInstalment =
                            "${index[0]}${getOrdinalSuffix(index[0])}"
                        val lastInstalment =
                            "${index[1]}${getOrdinalSuffix(index[1])}"
                        "$firstInstalment & $lastInstalment Instalments"
                    }
                }
                else -> {
                    if (isLast) {
                        "${index[0]}${getOrdinalSuffix(index[0])} to Last Instalments"
                    } else {
                        val firstInstalment = "${index[0]}${getOrdinalSuffix(index[0])}"
                        val lastInstalment ="${index.last()}${getOrdinalSuffix(index.last())}"
                        "$firstInstalment to $lastInstalment Instalments"
                    }
                }
            }
        }

        /**
         * Starts from "FullPayment", which is also kept for EmiNone and for any unmatched event.
         * Indexes are 1-based positions in instalmentPayments, appended as digits with no
         * separator. For example, unpaid positions 2 and 3 give "Installment-23". If nothing
         * matches, or instalmentDetails is null, the label is "Installment-".
         */
        fun getInstalmentStateLabel(toPurchaseModel: ToPurchaseModel, state: AllPaymentsViewModel.EmiEvent): String {
            var label = "FullPayment"
            var instalmentIndexes = ""

            when (state) {
                is AllPaymentsViewModel.EmiNone -> {
                    label = "FullPayment"
                }
                is AllPaymentsViewModel.EmiDetailsLoaded -> {
                    label = "Installment-1"
                }
                is AllPaymentsViewModel.EmiSelected -> {
                    // Only unpaid instalments whose id is listed in duePayments contribute a
                    // position.
                    toPurchaseModel.instalmentDetails?.instalmentPayments?.forEachIndexed { index, instalment ->
                        if (instalment.status == "unpaid") {
                            val duePayments = toPurchaseModel.instalmentDetails?.duePayments
                            if (duePayments?.contains(instalment.instalmentId) == true) {
                                instalmentIndexes += index + 1
                            }
                        }
                    }
                    label = "Installment-$instalmentIndexes"
                }
                is AllPaymentsViewModel.EmiAmountChanged -> {
                    // Every unpaid instalment contributes, whether or not it is listed as due.
                    toPurchaseModel.instalmentDetails?.instalmentPayments?.forEachIndexed { index, instalment ->
                        if (instalment.status == "unpaid") {
                            instalmentIndexes += index + 1
                        }
                    }
                    label = "Installment-$instalmentIndexes"
                }
                else -> {}
            }
            return label
        }

        // True when the single due instalment is unpaid, past its due date and still within the grace period.
        fun isInstalmentOverdue(instalmentDetails: InstalmentDetails): Boolean {
            var isOverdue = false
            val duePayments = instalmentDetails.duePayments
            // Any count of due payments other than exactly one leaves the result false.
            if (duePayments.size == 1) {
                val dueInstalmentId = duePayments[0]
                instalmentDetails.instalmentPayments.forEach { instalment ->
                    if (instalment.instalmentId == dueInstalmentId && instalment.status == "unpaid") {
                        val instalmentDueDate = AppUtils.parseServerTime(instalment.dueOn)
                        val dueDate = Date()
                        val remainingHours = DateUtils2.hoursBetween(dueDate, instalmentDueDate)
                        val dateComparison = AppUtils.compareDates(instalmentDueDate, Date())
                        // The value is negative when compareDates reports the due date as earlier.
                        // For example, a gracePeriod of 3 allows 72 hours. Being 30 hours overdue
                        // gives -30 + 72 = 42 > 0, so it counts as overdue; being 80 hours overdue
                        // gives -8, so it does not. A due date still ahead gives positive hours
                        // and never counts.
                        val overdueInHours =
                            if (dateComparison == -1) -abs(remainingHours) else remainingHours
                        if (overdueInHours + (instalmentDetails.gracePeriod * 24) > 0 && overdueInHours < 0) {
                            isOverdue = true
                        }
                    }
                }
            }
            return isOverdue
        }

        /**
         * Returns "th" for 11, 12 and 13; otherwise the suffix follows the last digit (21st, 22nd, 23rd).
         */
        private fun getOrdinalSuffix(day:Int):String {
            // Taking % 100 first means 111, 112 and 113 also end in "th", while 101 still gets
            // "st".
            if (day % 100 in 11..13) return "th"
            return when(day % 10){
                1 -> "st"
                2 -> "nd"
                3 -> "rd"
                else -> "th"
            }
        }
    }
}
